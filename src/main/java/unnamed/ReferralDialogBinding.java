/*
 * Binds the referral dialog layout to typed view references. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind looks up each
 * required child by id in a fixed order and casts it to its widget type. If every lookup succeeds,
 * the root is cast to RelativeLayout and all views go to the private constructor; the first id
 * that is not found ends the lookups and is reported by resource name in a NullPointerException.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ReferralDialogBinding implements ViewBinding {

  /**
   * The same view bind was called on, returned by getRoot.
   */
  private final RelativeLayout root;

  public final Button btnReferNow;

  public final EditText etReferralNumber;

  public final ImageView imgDismissDialog;

  public final ImageView imgQr;

  public final LinearLayout lMsisdn;

  public final LinearLayout llChooseContact;

  public final ProgressBar progressBar6;

  public final TextView tvChooseContact;

  public final TextView tvMyTelenorApp;

  public final TextView tvRefferDescf;

  public final TextView tvRefferError;

  public final TextView tvWelcome;

  /**
   * Private, and called only from bind, so a constructed binding holds a view for every field.
   */
  private ReferralDialogBinding(
      RelativeLayout root,
      Button btnReferNow,
      EditText etReferralNumber,
      ImageView imgDismissDialog,
      ImageView imgQr,
      LinearLayout lMsisdn,
      LinearLayout llChooseContact,
      ProgressBar progressBar6,
      TextView tvChooseContact,
      TextView tvMyTelenorApp,
      TextView tvRefferDescf,
      TextView tvRefferError,
      TextView tvWelcome) {
    this.root = root;
    this.btnReferNow = btnReferNow;
    this.etReferralNumber = etReferralNumber;
    this.imgDismissDialog = imgDismissDialog;
    this.imgQr = imgQr;
    this.lMsisdn = lMsisdn;
    this.llChooseContact = llChooseContact;
    this.progressBar6 = progressBar6;
    this.tvChooseContact = tvChooseContact;
    this.tvMyTelenorApp = tvMyTelenorApp;
    this.tvRefferDescf = tvRefferDescf;
    this.tvRefferError = tvRefferError;
    this.tvWelcome = tvWelcome;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ReferralDialogBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any break skips the constructor call and drops to the error below. For
    // example, if the etReferralNumber view is absent, id still equals
    // ResourceIds.etReferralNumber when the message is built.
    missingId: {
      id = ResourceIds.btnRefferNow;
      Button btnReferNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReferNow == null) {
        break missingId;
      }

      id = ResourceIds.etReferralNumber;
      EditText etReferralNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReferralNumber == null) {
        break missingId;
      }

      id = ResourceIds.imgDismissDialog;
      ImageView imgDismissDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDismissDialog == null) {
        break missingId;
      }

      id = ResourceIds.imgQr;
      ImageView imgQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = ResourceIds.lMsisdn;
      LinearLayout lMsisdn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lMsisdn == null) {
        break missingId;
      }

      id = ResourceIds.llChooseContact;
      LinearLayout llChooseContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChooseContact == null) {
        break missingId;
      }

      id = ResourceIds.progressBar6;
      ProgressBar progressBar6 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = ResourceIds.tvChooseContact;
      TextView tvChooseContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseContact == null) {
        break missingId;
      }

      id = ResourceIds.tvMyTelenorApp;
      TextView tvMyTelenorApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTelenorApp == null) {
        break missingId;
      }

      id = ResourceIds.tvRefferDescf;
      TextView tvRefferDescf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefferDescf == null) {
        break missingId;
      }

      id = ResourceIds.tvRefferError;
      TextView tvRefferError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefferError == null) {
        break missingId;
      }

      id = ResourceIds.tvWelcome;
      TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ReferralDialogBinding((RelativeLayout) rootView, btnReferNow, etReferralNumber,
          imgDismissDialog, imgQr, lMsisdn, llChooseContact, progressBar6, tvChooseContact,
          tvMyTelenorApp, tvRefferDescf, tvRefferError, tvWelcome);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ReferralDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards only on request, so bind always
    // receives the inflated layout root itself; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds3.dialog_layout_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
