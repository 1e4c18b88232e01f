/*
 * Binds UsageHistoryFragment to its layout. The constructor requires a LinearLayout with id
 * llUsageType in source, keeps no reference to it, and never returns normally. unbind always
 * throws IllegalStateException.
 */
package mm.cws.telenor.app.mvp.view.menu.usage_history;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.Utils;

public class UsageHistoryFragment_ViewBinding implements Unbinder {

  public UsageHistoryFragment_ViewBinding(UsageHistoryFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.llUsageType, "field 'llUsageType'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
