/*
 * Owns two single-thread executors, a pool of ten threads and a main-looper Handler, all created
 * by initExecutors and released by shutdownAll. Callers must run initExecutors before submitting
 * work: executeSingle, executeFixed and the post methods check their target and skip the task
 * without notice when it is missing or shut down. Submission errors are reported through
 * AnalyticsReporter rather than thrown, and each submit method returns the executor or handler it
 * used, or null.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Centralized thread management.
 * Provides shared executors and a main-thread Handler.
 */
public class ThreadManager {

    public static ThreadManager instance;
    public ExecutorService singleExecutor;
    public ExecutorService secondaryExecutor;
    public ExecutorService fixedExecutor;
    public Handler mainHandler;

    public ThreadManager() {
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public void initExecutors() {
        // Recreates only the executors that are absent or shut down, so calling this again after
        // shutdownAll restores a working set while live executors are kept.
        if (singleExecutor == null || singleExecutor.isShutdown() || singleExecutor.isTerminated()) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        if (secondaryExecutor == null || secondaryExecutor.isShutdown() || secondaryExecutor.isTerminated()) {
            secondaryExecutor = Executors.newSingleThreadExecutor();
        }
        if (fixedExecutor == null || fixedExecutor.isShutdown() || fixedExecutor.isTerminated()) {
            fixedExecutor = Executors.newFixedThreadPool(10);
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public ExecutorService executeSingle(Runnable task) {
        try {
            if (singleExecutor != null && !singleExecutor.isShutdown() && !singleExecutor.isTerminated()) {
                singleExecutor.execute(task);
            }
        } catch (Exception e) {
            // A rejected task, for example one submitted while the executor is shutting down, is
            // reported here instead of reaching the caller.
            AnalyticsReporter.getInstance().reportException(e);
        }
        return singleExecutor;
    }

    public ExecutorService executeFixed(Runnable task) {
        try {
            if (fixedExecutor != null && !fixedExecutor.isShutdown() && !fixedExecutor.isTerminated()) {
                fixedExecutor.execute(task);
            }
        } catch (Exception e) {
            AnalyticsReporter.getInstance().reportException(e);
        }
        return fixedExecutor;
    }

    public Handler postMain(Runnable task) {
        if (mainHandler != null) {
            mainHandler.post(task);
        }
        return mainHandler;
    }

    public Handler postMainDelayed(Runnable task, long delayMs) {
        if (mainHandler != null) {
            mainHandler.postDelayed(task, delayMs);
        }
        return mainHandler;
    }

    public void shutdownAll() {
        if (singleExecutor != null) {
            // shutdownNow interrupts running tasks and drops queued ones; the fields are nulled so
            // later submits are skipped until initExecutors runs again.
            singleExecutor.shutdownNow();
            singleExecutor = null;
        }
        if (secondaryExecutor != null) {
            secondaryExecutor.shutdownNow();
            secondaryExecutor = null;
        }
        if (fixedExecutor != null) {
            fixedExecutor.shutdownNow();
            fixedExecutor = null;
        }
        if (mainHandler != null) {
            // A null token removes every pending callback and message posted through this handler.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
