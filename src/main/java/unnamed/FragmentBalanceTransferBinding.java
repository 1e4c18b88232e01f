/*
 * Gives typed access to the balance transfer screen's inputs, texts and buttons. It also holds
 * three included layouts (history, points summary and header), each wrapped in its own binding.
 * bind walks the children in a fixed order and either builds the binding or throws for the first
 * missing one.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of fragment_balance_tranasfer. */
public final class FragmentBalanceTransferBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout. bind casts it only after all lookups succeed, so a root of
   * another type fails with ClassCastException at the very end.
   */
  private final LinearLayout rootView;
  public final Button btnTransfer;
  public final EditText etAmount;
  public final EditText etPhoneNumber;
  public final BalanceTransHistoryBinding layoutHistory;
  public final LinearLayout layoutQuickAmount;
  public final PointsSummaryBinding layoutSummary;
  public final HeaderBinding toolbar;
  public final TextView tvAmountLimit;
  public final TextView tvChooseContact;

  private FragmentBalanceTransferBinding(LinearLayout rootView, Button btnTransfer, EditText etAmount, EditText etPhoneNumber, BalanceTransHistoryBinding layoutHistory, LinearLayout layoutQuickAmount, PointsSummaryBinding layoutSummary, HeaderBinding toolbar, TextView tvAmountLimit, TextView tvChooseContact) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.etAmount = etAmount;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutHistory = layoutHistory;
    this.layoutQuickAmount = layoutQuickAmount;
    this.layoutSummary = layoutSummary;
    this.toolbar = toolbar;
    this.tvAmountLimit = tvAmountLimit;
    this.tvChooseContact = tvChooseContact;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** A missing view throws, naming its id. */
  public static FragmentBalanceTransferBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below. For example,
    // if etPhoneNumber is absent, the block stops after btnTransfer and etAmount were found, and
    // the message names etPhoneNumber.
    missingId: {
      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }
      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }
      id = R.id.layoutHistory;
      View layoutHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryView == null) {
        break missingId;
      }
      // The history include is bound as soon as it is found, before layoutQuickAmount is checked.
      // Anything its own bind throws therefore comes ahead of later missing views; the summary and
      // header includes follow the same pattern.
      BalanceTransHistoryBinding layoutHistory = BalanceTransHistoryBinding.bind(layoutHistoryView);
      id = R.id.layoutQuickAmount;
      LinearLayout layoutQuickAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickAmount == null) {
        break missingId;
      }
      id = R.id.layoutSummary;
      View layoutSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryView == null) {
        break missingId;
      }
      PointsSummaryBinding layoutSummary = PointsSummaryBinding.bind(layoutSummaryView);
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      HeaderBinding toolbar = HeaderBinding.bind(toolbarView);
      id = R.id.tvAmountLimit;
      TextView tvAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimit == null) {
        break missingId;
      }
      id = R.id.tvChooseContact;
      TextView tvChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseContact == null) {
        break missingId;
      }
      return new FragmentBalanceTransferBinding((LinearLayout) rootView, btnTransfer, etAmount, etPhoneNumber, layoutHistory, layoutQuickAmount, layoutSummary, toolbar, tvAmountLimit, tvChooseContact);
    }
    // getResourceName gives the id's full package:type/entry name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
