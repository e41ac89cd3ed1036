/*
 * A FutureTask that keeps its owning executor and the submitted Runnable, and prints as that
 * Runnable through toString.
 */
package com.prilerio.generic.convert;

import cn.jiajixin.nuwa.Hack;

import java.util.concurrent.FutureTask;

class NamedFutureTask<T> extends FutureTask<T> {
	final NamedThreadPoolExecutor owner;
	final Runnable task;
	
	NamedFutureTask(NamedThreadPoolExecutor owner, Runnable runnable, T result, Runnable task) {
		super(runnable, result);
		this.owner = owner;
		this.task = task;
		// Nuwa hotfix hook
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public String toString() {
		return task.toString();
	}
}
