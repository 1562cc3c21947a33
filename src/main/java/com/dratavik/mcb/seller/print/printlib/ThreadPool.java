/*
 * Lazily builds one shared instance whose single daemon worker runs the submitted tasks one at a
 * time, in the order they were queued, so printer connection and print jobs never overlap.
 */
package com.dratavik.mcb.seller.print.printlib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印机任务线程池：串行任务按提交顺序在同一个后台线程上逐个执行（连接、打印不会交错）
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "printer-serial");
        // As a daemon, a queued or running print task does not keep the process alive on exit.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPool() {
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance with its
     * own worker.
     */
    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    /**
     * 添加串行任务
     */
    public void addSerialTask(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
