/*
 * Dashboard screen that opens the home or account tab. In onCreate it builds a DashboardPresenter
 * from the injected appPresenter and navigator. For parent accounts it then fetches the messaging
 * token and registers it with the device's Android ID. Finally it routes a pending deep link, or
 * opens home when there is none. Activity results go to the injected activityResultHandler before
 * the superclass sees them.
 */
package mm.cws.telenor.app.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.AndroidUtils;
import unnamed.AppLogger;
import unnamed.DashboardPresenter;
import unnamed.LayoutIds3;
import unnamed.AccountSessionManager;
import unnamed.TPayGateway;
import unnamed.TextCallback;
import unnamed.ViewContract;

public class DashboardMainActivity extends DashboardMainActivityBase
    implements ViewContract {

  DashboardPresenter dashboardPresenter;

  TPayGateway activityResultHandler;

  TextCallback navigator;

  /**
   * Fetches the token asynchronously. The success listener is bound to this activity, and
   * dashboardPresenter must already exist when it runs, which onCreate ensures by building it
   * first.
   */
  private void requestFcmToken() {
    AppLogger.logTaggedText("sendFcmToken",
        "Called DashboardActivity");

    FirebaseMessaging.getInstance().getToken()
        .addOnSuccessListener(this,
            new OnSuccessListener<String>() {
              @Override
              public void onSuccess(String token) {
                AppLogger.logTaggedText("newToken", token);
                // Sends the token together with this device's Android ID; the failure path has no
                // listener, so errors are dropped silently.
                dashboardPresenter.registerToken(token,
                    AndroidUtils.getAndroidId(
                        DashboardMainActivity.this));
              }
            });
  }

  @Override protected int getLayoutId() {
    return LayoutIds3.activity_main;
  }

  public void handleDeepLink(Uri uri) {
    // A null last segment becomes "", which matches no case and falls to default, so home opens.
    // For example, a link ending in "/account" yields "account".
    String lastPath = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
    AppLogger.logTaggedText("deeplink", "processDeepLinkUri" + lastPath);
    // Navigate by the link's last path segment
    switch (lastPath) {
      // Only "account" and "home" clear the pending state before navigating. "voice-plan" opens
      // account without clearing it, and every other value, known or not, opens home. The default
      // label's position before "all-balance" does not change matching.
      case "voice-plan":
        navigateToAccount();
        break;
      case "account":
        appPresenter.resetPending(null);
        navigateToAccount();
        break;
      case "help":
        navigateToHome();
        break;
      case "pretopost":
        navigateToHome();
        break;
      case "home":
        appPresenter.resetPending(null);
        navigateToHome();
        break;
      case "shop":
        navigateToHome();
        break;
      case "packs":
        navigateToHome();
        break;
      default:
        navigateToHome();
        break;
      case "all-balance":
        navigateToHome();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The handler sees every result first; the super call then keeps the framework's own result
    // dispatch.
    activityResultHandler.handleActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built after super.onCreate because it needs the injected appPresenter and navigator.
    dashboardPresenter = new DashboardPresenter(appPresenter, navigator);

    // Only parent accounts send a token; for other accounts no token request is made.
    if (AccountSessionManager.INSTANCE.isParent()) {
      requestFcmToken();
    }

    // Open the pending deep link, otherwise show home
    if(appPresenter.getPendingUri() != null){
      handleDeepLink(appPresenter.getPendingUri());
    }else {
      navigateToHome();
    }
  }
}
