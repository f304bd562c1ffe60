package app.tasks;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for a DataTransport executor wrapper (new TaskRunner(kind, executor)): runs each command
 * on the wrapped executor and logs, instead of throwing, what a command throws.
 */
public final class TaskRunner implements Executor {
    public final int kind;
    public final Executor executor;

    public TaskRunner(int kind, Executor executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("TaskRunner", "Background execution failure.", e);
            }
        });
    }
}
