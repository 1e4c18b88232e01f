/*
 * Looks up the balance text, tab strip and pager in a fragment's inflated view and stores them on
 * that fragment's fields, then clears those fields again when unbind is called.
 */
package mm.cws.telenor.app.mvp.view.account.vas;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import mm.com.atom.store.R;

import butterknife.internal.Utils;

public class VasFragment_ViewBinding implements Unbinder {
  private VasFragment target;

  public VasFragment_ViewBinding(VasFragment target, View source) {
    this.target = target;

    target.tvbalance = Utils.findRequiredViewAsType(source, R.id.tvbalance, "field 'tvbalance'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VasFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbalance = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
