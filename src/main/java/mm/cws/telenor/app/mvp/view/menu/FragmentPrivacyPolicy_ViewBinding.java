/*
 * Binds the privacy-policy fragment's WebView and ProgressBar from the inflated view into the
 * target's fields, and unbind() sets them back to null; a second unbind() throws because the first
 * one clears the target reference.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class FragmentPrivacyPolicy_ViewBinding implements Unbinder {
  private FragmentPrivacyPolicy target;

  public FragmentPrivacyPolicy_ViewBinding(FragmentPrivacyPolicy target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // type, rather than leaving the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentPrivacyPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
