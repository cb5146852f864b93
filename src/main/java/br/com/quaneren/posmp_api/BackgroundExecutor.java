/*
 * Runs submitted tasks one at a time, in submission order, on the single background thread of one
 * eagerly created shared instance.
 */
package br.com.quaneren.posmp_api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private final ExecutorService executor;
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private BackgroundExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        // submit keeps any exception thrown by the task inside the discarded Future.
        executor.submit(runnable);
    }
}
