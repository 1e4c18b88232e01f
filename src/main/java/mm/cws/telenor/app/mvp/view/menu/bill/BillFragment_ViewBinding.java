/*
 * Binds the bill screen's outstanding-amount views into the fragment and routes three clicks to
 * it: download bill, payment history and pay bill. The constructor stores each clicked view so
 * that unbind can detach its listener later. unbind nulls the fragment's fields and removes the
 * listeners, and it throws if it is called a second time.
 */
package mm.cws.telenor.app.mvp.view.menu.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import bindings.ClickListener;
import bindings.ViewBindingUtils;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  /**
   * These three fields exist only so unbind can detach the click listeners. The constructor sets
   * all three.
   */
  private View downloadBillView;

  private View paymentHistoryView;

  private View payBillView;

  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    target.llOutstanding = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llOutstanding, "field 'llOutstanding'", RelativeLayout.class);
    target.tvOustandingText = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvOustandingText, "field 'tvOustandingText'", TextView.class);
    target.tvOustandingAmount = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvOustandingAmount, "field 'tvOustandingAmount'", TextView.class);
    View view;
    // No null check follows this lookup, unlike the optional bottom-navigation lookups in the menu
    // binding. The quoted text names the fragment method that receives the click.
    view = ViewBindingUtils.findRequiredView(source, R.ViewIds.llDownloadBill, "method 'llDownloadBillClick'");
    downloadBillView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llDownloadBillClick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.ViewIds.llPaymentHistory, "method 'llPaymentHistoryClick'");
    paymentHistoryView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llPaymentHistoryClick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.ViewIds.btnPayBill, "method 'btnPayBillClick'");
    payBillView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnPayBillClick();
      }
    });
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOutstanding = null;
    target.tvOustandingText = null;
    target.tvOustandingAmount = null;

    // These views are dereferenced without a null check, so unbind relies on the constructor
    // having stored all three.
    downloadBillView.setOnClickListener(null);
    downloadBillView = null;
    paymentHistoryView.setOnClickListener(null);
    paymentHistoryView = null;
    payBillView.setOnClickListener(null);
    payBillView = null;
  }
}
