/*
 * Runs each submitted task immediately on the calling thread, through one shared instance that
 * callers cannot construct themselves.
 */
package unnamed;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

  public static final DirectExecutor INSTANCE = new DirectExecutor();

  private DirectExecutor() {
  }

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
