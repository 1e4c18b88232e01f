/*
 * Binds the balance-transfer form's inputs, labels, history list and receipt views onto a
 * BalanceTransferFragment. It sends clicks on the transfer button to btnTransferNowClick and
 * clicks on the choose-contact view to tvChooseContact. Both clickable views come from required
 * lookups and are dereferenced in the constructor, so unbind removes their listeners without null
 * checks. The history and receipt containers come from findViewById and may be null when the
 * layout lacks them. unbind is single-use: it nulls the target first and throws if called again.
 */
package mm.cws.telenor.app.mvp.view.home.balance_transfer_view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class BalanceTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private BalanceTransferFragment target;

  /**
   * Both listener views are kept only so unbind can detach their listeners; each is non-null once
   * the constructor returns.
   */
  private View btnTransferNowView;

  private View tvChooseContactView;

  /**
   * target is final so the two anonymous listeners can capture it; until unbind runs, those
   * listeners keep the fragment reachable from its views.
   */
  public BalanceTransferFragment_ViewBinding(final BalanceTransferFragment target, View source) {
    this.target = target;

    target.etUserNumber = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etUserNumber, "field 'etUserNumber'", EditText.class);
    target.etAmount = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.etAmount, "field 'etAmount'", EditText.class);
    target.llAmountOptions = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llAmountOptions, "field 'llAmountOptions'", LinearLayout.class);
    target.llOnNumberInputView = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llOnNumberInputView, "field 'llOnNumberInputView'", LinearLayout.class);
    target.tvAmountDes = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvAmountDes, "field 'tvAmountDes'", TextView.class);
    // The description names both a field and a method because this one view serves both roles: it
    // is cast into btnTransferNow and also gets the listener below.
    View tempView0 = ViewBindingUtils.findRequiredView(source, R.ViewIds.btnTransferNow, "field 'btnTransferNow' and method 'btnTransferNowClick'");
    target.btnTransferNow = ViewBindingUtils.castView(tempView0, R.ViewIds.btnTransferNow, "field 'btnTransferNow'", Button.class);
    btnTransferNowView = tempView0;
    tempView0.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTransferNowClick();
      }
    });
    // appBalanceHistory and appHomeBalanceReceipt use findViewById, which returns null for an id
    // absent from the layout, so these fields may stay null.
    target.appBalanceHistory = source.findViewById(R.ViewIds.appBalanceHistory);
    target.recyclerViewBalanceTransHistory = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.recyclerViewBalanceTransHistory, "field 'recyclerViewBalanceTransHistory'", RecyclerView.class);
    target.appHomeBalanceReceipt = source.findViewById(R.ViewIds.appHomeBalanceReceipt);
    target.tvTransferBalance = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvTransferBalance, "field 'tvTransferBalance'", TextView.class);
    target.tvServiceCharge = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvServiceCharge, "field 'tvServiceCharge'", TextView.class);
    target.tvCommercialTax = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvCommercialTax, "field 'tvCommercialTax'", TextView.class);
    target.tvTotal = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvAmountValidationMsg = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvAmountValidationMsg, "field 'tvAmountValidationMsg'", TextView.class);
    // This view is bound only for its click handler; no fragment field receives it, so its
    // description mentions just the method.
    View tempView1 = ViewBindingUtils.findRequiredView(source, R.ViewIds.tvChooseContact, "method 'tvChooseContact'");
    tvChooseContactView = tempView1;
    tempView1.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChooseContact();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceTransferFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the views makes a repeated call fail at the check above rather
    // than run again.
    this.target = null;
    target.etUserNumber = null;
    target.etAmount = null;
    target.llAmountOptions = null;
    target.llOnNumberInputView = null;
    target.tvAmountDes = null;
    target.btnTransferNow = null;
    target.appBalanceHistory = null;
    target.recyclerViewBalanceTransHistory = null;
    target.appHomeBalanceReceipt = null;
    target.tvTransferBalance = null;
    target.tvServiceCharge = null;
    target.tvCommercialTax = null;
    target.tvTotal = null;
    target.tvAmountValidationMsg = null;
    // Removing the listeners drops the fragment reference they captured, so the views no longer
    // keep the fragment reachable.
    btnTransferNowView.setOnClickListener(null);
    btnTransferNowView = null;
    tvChooseContactView.setOnClickListener(null);
    tvChooseContactView = null;
  }
}
