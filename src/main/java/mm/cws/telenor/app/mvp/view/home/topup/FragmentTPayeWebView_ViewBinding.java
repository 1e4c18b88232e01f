/*
 * Binds the required WebView and progress bar of the in-app payment screen into a
 * FragmentTPayeWebView and nulls both on unbind. unbind throws if it is called twice.
 */
package mm.cws.telenor.app.mvp.view.home.topup;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class FragmentTPayeWebView_ViewBinding implements Unbinder {
  private FragmentTPayeWebView target;

  public FragmentTPayeWebView_ViewBinding(FragmentTPayeWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentTPayeWebView target = this.target;
    // Throws on a repeat call because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
