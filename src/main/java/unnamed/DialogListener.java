/*
 * Callbacks a dialog flow reports to. The default methods forward to the inherited
 * showErrorMessage(null), onFnfUnregistered and openTab.
 */
package unnamed;

public interface DialogListener extends ViewContract {
  void onResult(String res);

  void onDismiss();

  void showProgress();

  void hideProgress();

  default void showError() {
    showErrorMessage(null);
  }

  default void showUnregistered() {
    onFnfUnregistered();
  }

  default void navigateToTab(int tab) {
    openTab(tab);
  }
}
