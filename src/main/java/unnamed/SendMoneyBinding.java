/*
 * Binds the send-money screen's layout, rooted in a RelativeLayout. bind looks up fourteen
 * required children by id, wraps three of them in their own binding classes, and passes everything
 * to the private constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming the missing id. Otherwise the result exposes each child as a public
 * final field and the root through getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SendMoneyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed root view itself to be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id appBalanceHistory, not an id matching this field's name;
   * homeBalanceReceipt likewise comes from appHomeBalanceReceipt.
   */
  public final BalanceTransHistoryBinding balanceHistory;

  public final HomeBalanceReceiptBinding homeBalanceReceipt;

  public final Button btnTransferNow;

  public final EditText etAmount;

  public final EditText etUserNumber;

  public final LinearLayout llAmountOptions;

  /**
   * Despite the ll prefix, this is a HeaderBinding over the included view with id llAppBar, not a
   * LinearLayout.
   */
  public final HeaderBinding llAppBar;

  public final LinearLayout llMain;

  public final LinearLayout llOnNumberInputView;

  public final LinearLayout llProfileClick;

  public final LinearLayout llProfileView;

  public final TextView tvAmountDes;

  public final TextView tvAmountValidationMsg;

  public final TextView tvChooseContact;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private SendMoneyBinding(RelativeLayout rootView,
      BalanceTransHistoryBinding balanceHistory,
      HomeBalanceReceiptBinding homeBalanceReceipt, Button btnTransferNow,
      EditText etAmount, EditText etUserNumber,
      LinearLayout llAmountOptions, HeaderBinding llAppBar,
      LinearLayout llMain, LinearLayout llOnNumberInputView,
      LinearLayout llProfileClick, LinearLayout llProfileView,
      TextView tvAmountDes, TextView tvAmountValidationMsg,
      TextView tvChooseContact) {
    this.rootView = rootView;
    this.balanceHistory = balanceHistory;
    this.homeBalanceReceipt = homeBalanceReceipt;
    this.btnTransferNow = btnTransferNow;
    this.etAmount = etAmount;
    this.etUserNumber = etUserNumber;
    this.llAmountOptions = llAmountOptions;
    this.llAppBar = llAppBar;
    this.llMain = llMain;
    this.llOnNumberInputView = llOnNumberInputView;
    this.llProfileClick = llProfileClick;
    this.llProfileView = llProfileView;
    this.tvAmountDes = tvAmountDes;
    this.tvAmountValidationMsg = tvAmountValidationMsg;
    this.tvChooseContact = tvChooseContact;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, and the first null result ends the labeled block and skips the
   * rest. The root must be a RelativeLayout, or the final cast fails with ClassCastException.
   */
  public static SendMoneyBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it is exactly the id that was
    // missing.
    int id;
    missingId: {
      id = R.id.appBalanceHistory;
      View balanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistory == null) {
        break missingId;
      }
      // Each included child is wrapped with its own bind as soon as it is found, before later ids
      // are looked up, so an exception from that bind comes before any later missing id is
      // reported.
      BalanceTransHistoryBinding binding_balanceHistory = BalanceTransHistoryBinding.bind(balanceHistory);

      id = R.id.appHomeBalanceReceipt;
      View homeBalanceReceipt = ViewBindings.findChildViewById(rootView, id);
      if (homeBalanceReceipt == null) {
        break missingId;
      }
      HomeBalanceReceiptBinding binding_homeBalanceReceipt = HomeBalanceReceiptBinding.bind(homeBalanceReceipt);

      id = R.id.btnTransferNow;
      Button btnTransferNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferNow == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etUserNumber;
      EditText etUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUserNumber == null) {
        break missingId;
      }

      id = R.id.llAmountOptions;
      LinearLayout llAmountOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAmountOptions == null) {
        break missingId;
      }

      id = R.id.llAppBar;
      View llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }
      HeaderBinding binding_llAppBar = HeaderBinding.bind(llAppBar);

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llOnNumberInputView;
      LinearLayout llOnNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (llOnNumberInputView == null) {
        break missingId;
      }

      id = R.id.llProfileClick;
      LinearLayout llProfileClick = ViewBindings.findChildViewById(rootView, id);
      if (llProfileClick == null) {
        break missingId;
      }

      id = R.id.llProfileView;
      LinearLayout llProfileView = ViewBindings.findChildViewById(rootView, id);
      if (llProfileView == null) {
        break missingId;
      }

      id = R.id.tvAmountDes;
      TextView tvAmountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDes == null) {
        break missingId;
      }

      id = R.id.tvAmountValidationMsg;
      TextView tvAmountValidationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValidationMsg == null) {
        break missingId;
      }

      id = R.id.tvChooseContact;
      TextView tvChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseContact == null) {
        break missingId;
      }

      return new SendMoneyBinding((RelativeLayout) rootView, binding_balanceHistory,
          binding_homeBalanceReceipt, btnTransferNow, etAmount, etUserNumber, llAmountOptions,
          binding_llAppBar, llMain, llOnNumberInputView, llProfileClick, llProfileView, tvAmountDes,
          tvAmountValidationMsg, tvChooseContact);
    }
    // Example: if etAmount is absent, id is still R.id.etAmount, and the message ends with that
    // id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
