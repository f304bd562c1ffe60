package app.ipc;

import java.util.concurrent.Executor;

/** Executes immediately on the same thread as the caller of {@link #execute}. */
public final class DirectExecutor implements Executor {

  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public final void execute(Runnable command) {
    // Runs inline, so the command's exceptions reach the caller and nothing is queued.
    command.run();
  }
}
