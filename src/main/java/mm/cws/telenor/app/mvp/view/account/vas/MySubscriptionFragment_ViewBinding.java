/*
 * Binds the subscription list and empty-state view into MySubscriptionFragment. If the layout
 * contains tvViewAvailable, it also attaches a debounced click listener that calls
 * tvViewAvailableClick. unbind nulls the fields, detaches that listener, and throws if called a
 * second time.
 */
package mm.cws.telenor.app.mvp.view.account.vas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySubscriptionFragment_ViewBinding implements Unbinder {
  private MySubscriptionFragment target;

  private View viewAvailableView;

  public MySubscriptionFragment_ViewBinding(final MySubscriptionFragment target, View source) {
    this.target = target;

    // Both required lookups throw if their id is missing from the layout.
    target.recyclerViewVoicePlan = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoicePlan, "field 'recyclerViewVoicePlan'", RecyclerView.class);
    target.appPacksEmpty = Utils.findRequiredView(source, R.id.appPacksEmpty, "field 'appPacksEmpty'");
    // Looked up with plain findViewById, so a layout without this view is accepted and simply gets
    // no click handling.
    View viewAvailable = source.findViewById(R.id.tvViewAvailable);
    if (viewAvailable != null) {
      viewAvailableView = viewAvailable;
      // DebouncingOnClickListener drops further clicks that arrive immediately after one is
      // handled, so a double tap does not advance the pager twice.
      viewAvailable.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVoicePlan = null;
    target.appPacksEmpty = null;

    // The listener is removed so the view no longer holds a reference back to the fragment after
    // unbinding.
    if (viewAvailableView != null) {
      viewAvailableView.setOnClickListener(null);
      viewAvailableView = null;
    }
  }
}
