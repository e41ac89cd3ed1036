package com.prilerio.service;

/**
 * The AndroidComponent that DaggerServiceComponent builds from a ServiceModule.
 */
public interface ServiceComponent extends AndroidComponent {
}
