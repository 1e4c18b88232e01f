/*
 * Launcher that forwards each launch call to the held contract object with input and options
 * unchanged, and whose unregister always throws UnsupportedOperationException.
 */
package unnamed;

public final class RememberedLauncher extends ResultLauncher {

  private final LauncherHolder contract;

  private final State callback;

  public RememberedLauncher(LauncherHolder contract, State callback) {
    this.contract = contract;
    this.callback = callback;
  }

  @Override
  public void unregister() {
    throw new UnsupportedOperationException(
        "Registration is automatically handled by rememberLauncherForActivityResult");
  }

  @Override
  public void launch(Object input, LaunchOptions options) {
    contract.launch(input, options);
  }
}
