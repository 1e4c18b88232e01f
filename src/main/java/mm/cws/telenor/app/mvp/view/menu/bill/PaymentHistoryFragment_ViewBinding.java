/*
 * Binds the payment history screen's list, date-range labels, total-payment labels, container and
 * empty-state view into the fragment. No clicks are wired here. unbind nulls each field in the
 * same set the constructor filled. Because the target is cleared first, calling unbind twice
 * throws instead of silently succeeding.
 */
package mm.cws.telenor.app.mvp.view.menu.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import bindings.ViewBindingUtils;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
  private PaymentHistoryFragment target;

  public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
    this.target = target;

    // Uses the same rvList and appPacksEmpty ids as the bill history binding, resolved here
    // against this fragment's own view tree.
    target.rvList = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.tvPaymentHistoryTitle = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvPaymentHistoryTitle, "field 'tvPaymentHistoryTitle'", TextView.class);
    target.tvFromText = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvFromText, "field 'tvFromText'", TextView.class);
    target.tvFrom = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvToText = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvToText, "field 'tvToText'", TextView.class);
    target.tvTo = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvTo, "field 'tvTo'", TextView.class);
    target.tvTotalPaymentText = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvTotalPaymentText, "field 'tvTotalPaymentText'", TextView.class);
    target.tvTotalPayment = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvTotalPayment, "field 'tvTotalPayment'", TextView.class);
    // Here llPaymentHistory is bound as a LinearLayout field, whereas the bill binding only
    // attaches a click to a view with that id.
    target.llPaymentHistory = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llPaymentHistory, "field 'llPaymentHistory'", LinearLayout.class);
    target.appPacksEmpty = ViewBindingUtils.findRequiredView(source, R.ViewIds.appPacksEmpty, "field 'appPacksEmpty'");
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and this check throws before any field is touched.
    PaymentHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvPaymentHistoryTitle = null;
    target.tvFromText = null;
    target.tvFrom = null;
    target.tvToText = null;
    target.tvTo = null;
    target.tvTotalPaymentText = null;
    target.tvTotalPayment = null;
    target.llPaymentHistory = null;
    target.appPacksEmpty = null;
  }
}
