/*
 * Binds a SimRegViewPager's tabLayout and viewPager fields to views found in its inflated layout,
 * with no click handlers. unbind clears both fields and the stored target, and throws if it is
 * called a second time.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import mm.com.atom.store.R;

import butterknife.internal.Utils;

public class SimRegViewPager_ViewBinding implements Unbinder {
  private SimRegViewPager target;

  public SimRegViewPager_ViewBinding(SimRegViewPager target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time if either id is missing from the
    // layout or has another view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SimRegViewPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
