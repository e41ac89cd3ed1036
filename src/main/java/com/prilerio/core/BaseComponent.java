package com.prilerio.core;

/**
 * Base of the app's dependency components.
 */
public interface BaseComponent {
}
