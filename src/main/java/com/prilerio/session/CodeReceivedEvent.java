package com.prilerio.session;

import com.prilerio.rpc.KickedOutEvent;

/**
 * The session's return code from the server (login expired, logged in elsewhere): the bus hands
 * it to KickedOutEvent subscribers.
 */
public class CodeReceivedEvent extends KickedOutEvent {
}
