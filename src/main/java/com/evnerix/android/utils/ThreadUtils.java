/*
 * Keeps one lazily created fixed-size thread pool behind a singleton; every method synchronizes,
 * so creating, submitting and shutting down never interleave.
 */
package com.evnerix.android.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：shutDownAll 之后再次提交任务会新建线程池。
 */
public class ThreadUtils {
    private static ThreadUtils instance;
    private ExecutorService executorService;

    private ThreadUtils() {
    }

    public static synchronized ThreadUtils getInstance() {
        if (instance == null) {
            instance = new ThreadUtils();
        }
        return instance;
    }

    /**
     * @param runnable 任务
     * @param count    线程池的线程数
     */
    public synchronized void executorOtherThread(Runnable runnable, int count) {
        // count only takes effect when a pool is created; later calls reuse the running pool
        // whatever count they pass.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newFixedThreadPool(count);
        }
        executorService.execute(runnable);
    }

    /**
     * 结束全部任务（未完成的被中断）
     */
    public synchronized void shutDownAll() {
        if (executorService != null) {
            // shutdownNow interrupts running tasks and drops queued ones; nulling the field makes
            // the next submission build a new pool.
            executorService.shutdownNow();
            executorService = null;
        }
    }
}
