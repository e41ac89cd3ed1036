package com.prilerio.service;

/**
 * The clock the app's components read: the current time in milliseconds.
 */
public interface ProfileService {
    long currentTime();
}
