/*
 * Wraps one shared scheduled pool of 12 core threads with static helpers that run a task now, run
 * it after a delay, or cancel a scheduled one; tasks the pool refuses are discarded.
 */
package app.lifecycle;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(12);

    static {
        // Keep-alive only affects threads above the core size here, since core threads are not
        // allowed to time out.
        executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        // Rejected tasks are dropped silently.
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor pool) {
            }
        });
    }

    public static RunnableScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // The executor's schedule returns its own task type, which implements
        // RunnableScheduledFuture, so the cast holds and the result can be passed to cancel.
        return (RunnableScheduledFuture<?>) executor.schedule(runnable, delay, timeUnit);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void cancel(RunnableScheduledFuture<?> future) {
        if (future != null) {
            // Interrupts the task if it is running; remove then takes it off the work queue at
            // once instead of leaving it there until its delay expires.
            future.cancel(true);
            executor.remove(future);
        }
    }
}
