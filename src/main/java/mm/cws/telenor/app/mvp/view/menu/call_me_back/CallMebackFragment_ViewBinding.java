/*
 * Binds the call-me-back screen's number entry, amount text, transfer button and the optional
 * history and receipt views into the fragment. It sends two clicks to fragment methods: one for
 * the transfer button and one for the contact chooser. Some views go through required lookups,
 * some through optional ones, and two are assigned straight from findViewById, so the fragment
 * must allow nulls in those fields. unbind nulls the fields, detaches both listeners, and throws
 * if called again.
 */
package mm.cws.telenor.app.mvp.view.menu.call_me_back;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import bindings.ClickListener;
import bindings.ViewBindingUtils;

public class CallMebackFragment_ViewBinding implements Unbinder {
  private CallMebackFragment target;

  /**
   * These two fields hold the clicked views so that unbind can remove their listeners.
   */
  private View transferNowView;

  private View chooseContactView;

  public CallMebackFragment_ViewBinding(final CallMebackFragment target, View source) {
    this.target = target;

    target.etUserNumber = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etUserNumber, "field 'etUserNumber'", EditText.class);
    target.tvAmountDes = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvAmountDes, "field 'tvAmountDes'", TextView.class);
    View view;
    // A single lookup serves both the btnTransferNow field and its click listener, which is why
    // the quoted text names both.
    view = ViewBindingUtils.findRequiredView(source, R.ViewIds.btnTransferNow, "field 'btnTransferNow' and method 'btnTransferNowClick'");
    target.btnTransferNow = ViewBindingUtils.castView(view, R.ViewIds.btnTransferNow, "field 'btnTransferNow'", Button.class);
    transferNowView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnTransferNowClick();
      }
    });
    // Assigned straight from findViewById with no helper, so this field and appHomeBalanceReceipt
    // are null when the layout lacks them.
    target.appBalanceHistory = source.findViewById(R.ViewIds.appBalanceHistory);
    // The history list and receipt text views use the optional lookup, so a layout may omit any of
    // them.
    target.recyclerViewBalanceTransHistory = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.recyclerViewBalanceTransHistory, "field 'recyclerViewBalanceTransHistory'", RecyclerView.class);
    target.appHomeBalanceReceipt = source.findViewById(R.ViewIds.appHomeBalanceReceipt);
    target.tvTransferBalance = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvTransferBalance, "field 'tvTransferBalance'", TextView.class);
    target.tvServiceCharge = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvServiceCharge, "field 'tvServiceCharge'", TextView.class);
    target.tvCommercialTax = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvCommercialTax, "field 'tvCommercialTax'", TextView.class);
    target.tvTotal = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvTotal, "field 'tvTotal'", TextView.class);
    // Only a click is bound for this id; no fragment field keeps the view.
    view = ViewBindingUtils.findRequiredView(source, R.ViewIds.tvChooseContact, "method 'tvChooseContact'");
    chooseContactView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvChooseContact();
      }
    });
  }

  @Override
  public void unbind() {
    CallMebackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserNumber = null;
    target.tvAmountDes = null;
    target.btnTransferNow = null;
    target.appBalanceHistory = null;
    target.recyclerViewBalanceTransHistory = null;
    target.appHomeBalanceReceipt = null;
    target.tvTransferBalance = null;
    target.tvServiceCharge = null;
    target.tvCommercialTax = null;
    target.tvTotal = null;

    // Called without null checks, relying on the constructor having stored both views.
    transferNowView.setOnClickListener(null);
    transferNowView = null;
    chooseContactView.setOnClickListener(null);
    chooseContactView = null;
  }
}
