package com.prilerio.rpc;

/**
 * Posted on the event bus when the server ends this session (an RPC answer's return code).
 */
public class KickedOutEvent {
}
