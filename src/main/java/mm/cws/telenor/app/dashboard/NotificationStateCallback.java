/*
 * Turns a one-argument function call into a call to the fragment's private onNotificationUiState.
 * The value is cast to NotificationUiState, checked with uw3.h, and passed through
 * DashboardFragment's static accessor. The receiver given to the constructor must be a
 * DashboardFragment, since the call casts it.
 */
package mm.cws.telenor.app.dashboard;

import unnamed.NotificationUiState;
import unnamed.ee8;
import unnamed.uw3;
import unnamed.w23;
import unnamed.y33;

final class NotificationStateCallback extends y33 implements w23 {
   public final void onNotificationStateChanged(NotificationUiState uiState) {
      uw3.h(uiState, "p0");
      DashboardFragment.access$onNotificationUiState((DashboardFragment) this.receiver, uiState);
   }

   @Override
   public Object invoke(Object value) {
      this.onNotificationStateChanged((NotificationUiState) value);
      return ee8.a;
   }

   NotificationStateCallback(Object receiver) {
      super(1, receiver, DashboardFragment.class, "onNotificationUiState", "onNotificationUiState(Lmm/cws/telenor/app/dashboard/NotificationUiState;)V", 0);
   }
}
