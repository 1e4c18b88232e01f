/*
 * Single-method callback that receives a SpinAndWinPopupFragment instance.
 */
package unnamed;

public interface ResultCallback {

  void onResult(SpinAndWinPopupFragment spinAndWinResultFragment);
}
