/*
 * Listener extending BaseListener that receives a Toggleable object through onResult.
 */
package unnamed;

public interface ResultListener extends BaseListener {

  void onResult(Toggleable toggleable);
}
