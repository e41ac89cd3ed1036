package com.prilerio.generic.rpc;

/**
 * A task that removes closed proxies from the pool.
 */
class ProxyPoolCleaner implements Runnable {

    final ProxyPool pool;

    ProxyPoolCleaner(ProxyPool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
    	pool.removeClosedProxies();
    }
}
