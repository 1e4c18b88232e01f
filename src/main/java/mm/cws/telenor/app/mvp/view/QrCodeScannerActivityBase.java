package mm.cws.telenor.app.mvp.view;

import android.content.Context;

import unnamed.GeneratedComponentManager;
import unnamed.OnContextAvailableListener;
import unnamed.QrCodeScannerInjector;
import unnamed.UnsafeCasts;

public abstract class QrCodeScannerActivityBase extends BaseActivity {

  private boolean injected9 = false;

  /**
   * Registers injection for when the context becomes available, ahead of onCreate in
   * QrCodeScannerActivity.
   */
  QrCodeScannerActivityBase() {
    registerContextListener();
  }

  private void registerContextListener(){
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected9) {
      // The flag is set before injecting, so a second callback skips the inject call.
      injected9 = true;
      // The component must provide inject(QrCodeScannerActivity).
      QrCodeScannerInjector component = ((QrCodeScannerInjector)((GeneratedComponentManager)UnsafeCasts.<QrCodeScannerActivity>cast(this)).generatedComponent());
      component.inject(UnsafeCasts.<QrCodeScannerActivity>cast(this));
    }
  }
}
