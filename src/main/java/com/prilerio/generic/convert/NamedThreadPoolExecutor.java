/*
 * A thread pool that, once a name prefix is set, renames each worker thread while it runs a task
 * and marks it idle afterwards. Task names are looked up in taskNames by the Runnable's identity
 * hash code, and the entry is dropped after the run. Submitted runnables are wrapped in
 * NamedFutureTask so they print as the original task.
 */
package com.prilerio.generic.convert;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ProxyConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 可命名的线程池.
 */
public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
	private ConcurrentHashMap<Integer, String> taskNames; // 任务名称
	private String threadNamePrefix; // 线程名称前缀
	
	public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		taskNames = new ConcurrentHashMap<Integer, String>();
		threadNamePrefix = null;
		// Nuwa hotfix hook
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * 设置线程前缀.
	 * @param prefix
	 */
	public void setThreadNamePrefix(String prefix) {
		// The prefix is stored only when ProxyConfig.isCacheEnabled() is true; otherwise it stays
		// null and both hooks leave thread names alone.
		if (ProxyConfig.isCacheEnabled()) {
			threadNamePrefix = prefix;
		}
	}
	
	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		
		if (threadNamePrefix != null) {
			Thread thread = Thread.currentThread();
			thread.setName(threadNamePrefix + "-idle");
			
			int sign = System.identityHashCode(r);
			taskNames.remove(sign);
		}
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		
		if (threadNamePrefix != null) {
			int sign = System.identityHashCode(r);
			String taskName = taskNames.get(sign);
			// No separator follows the prefix: prefix "rpc", thread id 12 and task name "sync"
			// give "rpc12-sync".
			StringBuilder sb = new StringBuilder(threadNamePrefix);
			sb.append(t.getId());
			if (taskName != null) {
				sb.append("-");
				sb.append(taskName);
			}
			t.setName(sb.toString());
		}
	}	
	
	@Override
	protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
		return new NamedFutureTask<T>(this, runnable, value, runnable);
	}	
}
