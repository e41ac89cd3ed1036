/*
 * Fails a proxied call that has not been answered in time. It takes the call out of the proxy's
 * pending map, reports it to the listener with code -15, and records timeout times and counts in
 * categoryTimeouts.
 */
package com.prilerio.generic.rpc;

class ProxyCallTimeoutTask implements Runnable{
    final int index;
    final String key;
    final String name;
    final WebSocketProxy manager;
    final ServiceCallback listener;

    ProxyCallTimeoutTask(final WebSocketProxy manager, final int index, final ServiceCallback listener, final String key, final String name) {
        this.manager = manager;
        this.index = index;
        this.listener = listener;
        this.key = key;
        this.name = name;
    }

    @Override
    public void run() {
        ProxyRequest call = null;
        // Get and remove share the map's lock, so a call that was already removed is not failed
        // again.
        synchronized(manager.pendingCalls){
            call = manager.pendingCalls.get(index);
            if (call != null){
                manager.pendingCalls.remove(index);
            }
        }
        if (call != null){
            //判斷連線正常也要這樣處理結果
            manager.checkConnection();

            RpcClient.failRequest(listener, call, "proxy call timeout", -15);

            Long now = System.currentTimeMillis();
            manager.categoryTimeouts.put(key, now);
            manager.categoryTimeouts.put("t+"+name, now);
            // The count stored under "+"+name starts at 1 and goes up by one on each timeout.
            String countKey = "+"+name;
            Long count = manager.categoryTimeouts.get(countKey);
            Long newCount;
            if (count == null) {
                newCount = 1L;
            }else{
                newCount = count+1;
            }
            manager.categoryTimeouts.put(countKey, newCount);
        }
    }
}
