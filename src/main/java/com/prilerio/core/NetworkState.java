package com.prilerio.core;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.service.ProfileService;

/**
 * The app's clock: the server's time, as ServerClock keeps it in step with the server.
 */
public enum NetworkState implements ProfileService {
    INSTANCE;

    @Override
    public long currentTime() {
        return ServerClock.now();
    }
}
