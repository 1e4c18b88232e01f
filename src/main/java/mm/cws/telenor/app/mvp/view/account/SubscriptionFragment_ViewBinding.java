/*
 * Binds SubscriptionFragment's balance text, tab layout and view pager from the inflated layout by
 * id through ViewBindingUtils, and unbind sets those three fields back to null. unbind drops the
 * target reference before touching the fields, so calling it a second time throws instead of
 * running again.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import mm.com.atom.store.R;

import w4.ViewBindingUtils;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    target.tvbalance = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvbalance, "field 'tvbalance'", TextView.class);
    target.tabLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = ViewBindingUtils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbalance = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
