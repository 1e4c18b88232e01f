/*
 * Gives typed access to the OTP step of a balance transfer: four single-digit inputs, the sent-to
 * and resend texts, and the header include. bind checks each child in turn and throws for the
 * first missing one. A binding therefore exists only when all eight were found.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of fragment_balance_transfer_otp. */
public final class FragmentBalanceTransferOtpBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText otpDigit1;
  public final EditText otpDigit2;
  public final EditText otpDigit3;
  public final EditText otpDigit4;
  public final TextView otpSentText;
  public final TextView resendButton;
  public final TextView resendText;
  public final HeaderBinding toolbar;

  private FragmentBalanceTransferOtpBinding(LinearLayout rootView, EditText otpDigit1, EditText otpDigit2, EditText otpDigit3, EditText otpDigit4, TextView otpSentText, TextView resendButton, TextView resendText, HeaderBinding toolbar) {
    this.rootView = rootView;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpSentText = otpSentText;
    this.resendButton = resendButton;
    this.resendText = resendText;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** A missing view throws, naming its id. */
  public static FragmentBalanceTransferOtpBinding bind(View rootView) {
    // Set before each lookup so that, on a break, it still holds the id of the view that was not
    // found. For example, if otpDigit3 is missing, digits 1 and 2 were found and the message names
    // otpDigit3.
    int id;
    missingId: {
      id = R.id.otpDigit1;
      EditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }
      id = R.id.otpDigit2;
      EditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }
      id = R.id.otpDigit3;
      EditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }
      id = R.id.otpDigit4;
      EditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }
      id = R.id.otpSentText;
      TextView otpSentText = ViewBindings.findChildViewById(rootView, id);
      if (otpSentText == null) {
        break missingId;
      }
      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar is an include, so the found view is handed to HeaderBinding.bind to be
      // wrapped. It is the last lookup, so the digits and texts are all present by then.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      HeaderBinding toolbar = HeaderBinding.bind(toolbarView);
      // The root is cast to LinearLayout only here, after every lookup has passed. Another root
      // type fails with ClassCastException.
      return new FragmentBalanceTransferOtpBinding((LinearLayout) rootView, otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpSentText, resendButton, resendText, toolbar);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
