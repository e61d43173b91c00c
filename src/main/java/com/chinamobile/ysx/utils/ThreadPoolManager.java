/*
 * Runs Runnables on one shared fixed-size thread pool, held by a lazily loaded singleton.
 */
package com.chinamobile.ysx.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */

public class ThreadPoolManager {

    private long keepAliveTime = 1;
    private TimeUnit unit = TimeUnit.HOURS;
    /**
     * Example: 4 processors give 9 threads; core and maximum are equal, so the pool never grows
     * past this.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1; //核心线程数
    private int maximumPoolSize = corePoolSize; //最大线程数
    /**
     * The LinkedBlockingQueue is unbounded, so tasks beyond the thread count wait in the queue;
     * AbortPolicy throws RejectedExecutionException only when a task is refused, such as after
     * shutdown. keepAliveTime covers only threads above core, of which there are none here.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

    public static ThreadPoolManager getInstance(){
        return ThreadPoolManagerUtil.threadPoolManager;
    }

    private ThreadPoolManager(){

    }

    public void execute(Runnable runnable){
        if (runnable == null){
            return;
        }
        executor.execute(runnable);
    }

    /**
     * Removes a task only while it is still queued; a task already running or finished is
     * unaffected. Null is ignored, as in execute.
     */
    public void remove(Runnable runnable){
        if (runnable == null){
            return;
        }
        executor.remove(runnable);
    }

    private static class ThreadPoolManagerUtil{
        private static ThreadPoolManager threadPoolManager = new ThreadPoolManager();
    }
}
