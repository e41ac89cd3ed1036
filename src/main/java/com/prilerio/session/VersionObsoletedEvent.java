package com.prilerio.session;

/**
 * Posted when the server says this app version is out of date.
 */
public class VersionObsoletedEvent {
}
