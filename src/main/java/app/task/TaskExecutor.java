package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the ad code's tasks on the main thread: execute() runs a task at once when called there and
 * queues it otherwise, post() always queues it. The static executor is the pool for background work.
 */
public class TaskExecutor implements Executor {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static Executor getExecutor() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }
}
