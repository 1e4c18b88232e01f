/*
 * Abstract callback that pairs a start notice with one untyped result.
 */
package unnamed;

public abstract class AsyncCallback {
   public abstract void onStart();

   public abstract void onResult(Object result);
}
