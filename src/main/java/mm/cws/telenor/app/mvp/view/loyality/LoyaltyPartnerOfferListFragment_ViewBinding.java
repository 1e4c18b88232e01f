/*
 * Binds LoyaltyPartnerOfferListFragment's rvList RecyclerView from the inflated layout and clears
 * it on unbind. A second unbind throws because target is already null.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;
import w4.c_2;

public class LoyaltyPartnerOfferListFragment_ViewBinding implements Unbinder {
  private LoyaltyPartnerOfferListFragment target;

  public LoyaltyPartnerOfferListFragment_ViewBinding(LoyaltyPartnerOfferListFragment target,
      View source) {
    this.target = target;

    target.rvList = c_2.d(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoyaltyPartnerOfferListFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any repeated call fails at the check above.
    this.target = null;

    target.rvList = null;
  }
}
