/*
 * Sets a view's bounds through View.setLeftTopRightBottom. After the first NoSuchMethodError it
 * stops trying, for every instance.
 */
package unnamed;

import android.view.View;

class ViewLayoutHelper extends LayoutHelperBase {

  /**
   * Static, so one failure switches every instance off.
   */
  private static boolean useNativeLayout = true;

  @Override
  public void setLayout(View view, int left, int top, int right, int bottom) {
    if (useNativeLayout) {
      try {
        LayoutApplier.applyLayout(view, left, top, right, bottom);
      } catch (NoSuchMethodError e) {
        // From then on setLayout does nothing at all.
        useNativeLayout = false;
      }
    }
  }

  /**
   * Keeps the direct platform call in its own class, apart from the helper.
   */
  private abstract static class LayoutApplier {
    static void applyLayout(View view, int left, int top, int right, int bottom) {
      view.setLeftTopRightBottom(left, top, right, bottom);
    }
  }
}
