/*
 * Turns a one-argument function call into a call to the fragment's private makeBuyNowVisible. The
 * value is cast to Boolean and unboxed, then routed through DashboardFragment's static accessor.
 */
package mm.cws.telenor.app.dashboard;

import unnamed.ee8;
import unnamed.w23;
import unnamed.y33;

/**
 * Function reference to {@code DashboardFragment.makeBuyNowVisible}.
 */
final class BuyNowVisibilityCallback extends y33 implements w23 {
   public final void onBuyNowVisibilityChanged(boolean visible) {
      DashboardFragment.access$makeBuyNowVisible((DashboardFragment) this.receiver, visible);
   }

   @Override
   public Object invoke(Object value) {
      // A null or non-Boolean value fails here, before the fragment is touched.
      this.onBuyNowVisibilityChanged((Boolean) value);
      return ee8.a;
   }

   BuyNowVisibilityCallback(Object receiver) {
      // The receiver must be a DashboardFragment, since onBuyNowVisibilityChanged casts it.
      super(1, receiver, DashboardFragment.class, "makeBuyNowVisible", "makeBuyNowVisible(Z)V", 0);
   }
}
