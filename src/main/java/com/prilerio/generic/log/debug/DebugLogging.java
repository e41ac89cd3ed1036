package com.prilerio.generic.log.debug;

import com.prilerio.generic.flag.FlagState;

/**
 * Debug builds: the RPC and pipe clients log their traffic and let callback errors through.
 */
public class DebugLogging {

    public static void enable() {
        FlagState.setActive();
    }
}
