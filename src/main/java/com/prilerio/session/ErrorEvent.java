package com.prilerio.session;

/**
 * Posted when the session reports an error.
 */
public class ErrorEvent {
}
