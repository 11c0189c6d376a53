/*
 * Stand-in for com.michael.corelib (not served by any registry): runs work off the calling thread.
 */
package com.michael.corelib.coreutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomThreadPool {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void asyncWork(Runnable runnable) {
        pool.execute(runnable);
    }
}
