/*
 * Base for the QR code scanner activity. It registers a context-available listener that injects
 * the activity once through its generated component, and it exposes the root view of the content
 * layout. Injection casts this object to QrCodeScannerActivity, so it relies on the runtime type
 * being that subclass.
 */
package mm.cws.telenor.app.mvp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.QrCodeScannerInjector;

public abstract class QrCodeScannerActivityBase extends BaseActivity {

  private boolean injected9 = false;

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
    // Set before inject, so repeated callbacks skip injection even if the first attempt threw.
    if (!injected9) {
      injected9 = true;
      QrCodeScannerInjector component = ((QrCodeScannerInjector)((GeneratedComponentManager)UnsafeCasts.<QrCodeScannerActivity>unsafeCast(this)).generatedComponent());
      component.inject(UnsafeCasts.<QrCodeScannerActivity>unsafeCast(this));
    }
  }

  /**
   * The root of the layout set from getLayoutId(), or null before one is set.
   */
  protected View getContentView() {
    // android.R.id.content is the frame that holds the layout. Its first child is the inflated
    // root, so an empty frame or a missing frame yields null.
    ViewGroup content = findViewById(android.R.id.content);
    return content == null || content.getChildCount() == 0 ? null : content.getChildAt(0);
  }
}
