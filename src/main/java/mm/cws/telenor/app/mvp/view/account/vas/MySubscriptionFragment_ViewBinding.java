package mm.cws.telenor.app.mvp.view.account.vas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R.ViewIds;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class MySubscriptionFragment_ViewBinding implements Unbinder {
  private MySubscriptionFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewAvailableView;

  public MySubscriptionFragment_ViewBinding(final MySubscriptionFragment target, View source) {
    this.target = target;

    target.recyclerViewVoicePlan = ViewBindingUtils.findRequiredViewAsType(source, ViewIds.recyclerViewVoicePlan, "field 'recyclerViewVoicePlan'", RecyclerView.class);
    target.appPacksEmpty = ViewBindingUtils.findRequiredView(source, ViewIds.appPacksEmpty, "field 'appPacksEmpty'");
    View viewAvailable = source.findViewById(ViewIds.tvViewAvailable);
    if (viewAvailable != null) {
      viewAvailableView = viewAvailable;
      viewAvailable.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.tvViewAvailableClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    final MySubscriptionFragment target = this.target;
    // A second unbind throws. Fields and the listener are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVoicePlan = null;
    target.appPacksEmpty = null;

    if (viewAvailableView != null) {
      viewAvailableView.setOnClickListener(null);
      viewAvailableView = null;
    }
  }
}
