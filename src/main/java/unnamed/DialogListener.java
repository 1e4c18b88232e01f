package unnamed;

/**
 * Receives either a string result or a dismissal from a dialog.
 */
public interface DialogListener extends ViewContract {
  void onResult(String res);

  void onDismiss();
}
