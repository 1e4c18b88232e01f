/*
 * Wires the views of a share-balance layout into a SubooShareFragment and routes two debounced
 * clicks to btnTransferNowClick and tvChooseContact, undoing both in unbind. The constructor runs
 * with the fragment and its inflated root view. It fills the fragment's fields and keeps the two
 * clicked views so unbind can later detach their listeners. Once unbind has run, the view fields
 * are null and the binding cannot be used again.
 */
package mm.cws.telenor.app.mvp.view.home.suboo_share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class SubooShareFragment_ViewBinding implements Unbinder {
  private SubooShareFragment target;

  /**
   * Kept apart from the fragment field so unbind can still reach the view after that field is
   * nulled.
   */
  private View btnTransferNowView;

  /**
   * tvChooseContact has no fragment field, so this is the only handle for removing its listener.
   */
  private View tvChooseContactView;

  public SubooShareFragment_ViewBinding(final SubooShareFragment fragment, View source) {
    this.target = fragment;

    // Required lookups throw when the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    fragment.etUserNumber = Utils.findRequiredViewAsType(source, R.id.etUserNumber, "field 'etUserNumber'", EditText.class);
    fragment.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    fragment.llAmountOptions = Utils.findRequiredViewAsType(source, R.id.llAmountOptions, "field 'llAmountOptions'", LinearLayout.class);
    fragment.llOnNumberInputView = Utils.findRequiredViewAsType(source, R.id.llOnNumberInputView, "field 'llOnNumberInputView'", LinearLayout.class);
    fragment.tvAmountDes = Utils.findRequiredViewAsType(source, R.id.tvAmountDes, "field 'tvAmountDes'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnTransferNow, "field 'btnTransferNow' and method 'btnTransferNowClick'");
    fragment.btnTransferNow = Utils.castView(view, R.id.btnTransferNow, "field 'btnTransferNow'", Button.class);
    btnTransferNowView = view;
    // Debouncing drops quick repeat clicks, so a double tap calls btnTransferNowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.btnTransferNowClick();
      }
    });
    fragment.tvTransferUnit = Utils.findRequiredViewAsType(source, R.id.tvTransferUnit, "field 'tvTransferUnit'", TextView.class);
    // Plain findViewById, like the one for appHomeBalanceReceipt, returns null with no error when
    // the id is absent.
    fragment.appBalanceHistory = source.findViewById(R.id.appBalanceHistory);
    // Optional lookups also yield null rather than throw, so these text and list fields may be
    // null.
    fragment.recyclerViewBalanceTransHistory = Utils.findOptionalViewAsType(source, R.id.recyclerViewBalanceTransHistory, "field 'recyclerViewBalanceTransHistory'", RecyclerView.class);
    fragment.appHomeBalanceReceipt = source.findViewById(R.id.appHomeBalanceReceipt);
    fragment.tvTransferBalance = Utils.findOptionalViewAsType(source, R.id.tvTransferBalance, "field 'tvTransferBalance'", TextView.class);
    fragment.tvServiceCharge = Utils.findOptionalViewAsType(source, R.id.tvServiceCharge, "field 'tvServiceCharge'", TextView.class);
    fragment.tvTotal = Utils.findOptionalViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    fragment.tvAmountValidationMsg = Utils.findOptionalViewAsType(source, R.id.tvAmountValidationMsg, "field 'tvAmountValidationMsg'", TextView.class);
    fragment.tvIncludingTax = Utils.findRequiredViewAsType(source, R.id.tvIncludingTax, "field 'tvIncludingTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseContact, "method 'tvChooseContact'");
    tvChooseContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.tvChooseContact();
      }
    });
  }

  @Override
  public void unbind() {
    SubooShareFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserNumber = null;
    target.etAmount = null;
    target.llAmountOptions = null;
    target.llOnNumberInputView = null;
    target.tvAmountDes = null;
    target.btnTransferNow = null;
    target.tvTransferUnit = null;
    target.appBalanceHistory = null;
    target.recyclerViewBalanceTransHistory = null;
    target.appHomeBalanceReceipt = null;
    target.tvTransferBalance = null;
    target.tvServiceCharge = null;
    target.tvTotal = null;
    target.tvAmountValidationMsg = null;
    target.tvIncludingTax = null;

    // Detaching listeners stops these views keeping the fragment reachable through the anonymous
    // listener classes.
    btnTransferNowView.setOnClickListener(null);
    btnTransferNowView = null;
    tvChooseContactView.setOnClickListener(null);
    tvChooseContactView = null;
  }
}
