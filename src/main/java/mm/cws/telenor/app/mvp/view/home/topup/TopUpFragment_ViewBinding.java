/*
 * Binds the top-up screen's views into a TopUpFragment and routes four debounced clicks to
 * btnTopUpClick, tvChooseContact, onGetKyoThonButtonClick and btnTransferClick. The constructor
 * needs the fragment and its inflated root. It fills eighteen required fields and two optional
 * ones, and keeps each clicked view so unbind can detach its listener. unbind nulls every field
 * and can run only once.
 */
package mm.cws.telenor.app.mvp.view.home.topup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class TopUpFragment_ViewBinding implements Unbinder {
  private TopUpFragment target;

  /**
   * These four views are kept only to remove their click listeners in unbind; three of them have
   * no fragment field at all.
   */
  private View btnTopUpView;

  private View tvChooseContactView;

  private View btnGetKyoThonView;

  private View btnTransferView;

  public TopUpFragment_ViewBinding(final TopUpFragment fragment, View source) {
    this.target = fragment;

    fragment.etUserNumber = Utils.findRequiredViewAsType(source, R.id.etUserNumber, "field 'etUserNumber'", EditText.class);
    fragment.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    fragment.llBalanceTransfer = Utils.findRequiredViewAsType(source, R.id.llBalanceTransfer, "field 'llBalanceTransfer'", LinearLayout.class);
    View view;
    // One lookup serves both the btnTopUp field and its listener. It throws if the id is missing
    // or the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnTopUp, "field 'btnTopUp' and method 'btnTopUpClick'");
    fragment.btnTopUp = Utils.castView(view, R.id.btnTopUp, "field 'btnTopUp'", Button.class);
    btnTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.btnTopUpClick();
      }
    });
    fragment.llPayOptionsOther = Utils.findRequiredViewAsType(source, R.id.llPayOptionsOther, "field 'llPayOptionsOther'", LinearLayout.class);
    fragment.rbUseVoucher = Utils.findRequiredViewAsType(source, R.id.rbUseVoucher, "field 'rbUseVoucher'", RadioButton.class);
    fragment.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    fragment.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    fragment.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    fragment.llVoucher = Utils.findRequiredViewAsType(source, R.id.llVoucher, "field 'llVoucher'", LinearLayout.class);
    fragment.llAmountOptions = Utils.findRequiredViewAsType(source, R.id.llAmountOptions, "field 'llAmountOptions'", LinearLayout.class);
    fragment.llChooseContact = Utils.findRequiredViewAsType(source, R.id.llChooseContact, "field 'llChooseContact'", LinearLayout.class);
    fragment.tvPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberText, "field 'tvPhoneNumberText'", TextView.class);
    fragment.llPayOptions = Utils.findRequiredViewAsType(source, R.id.llPayOptions, "field 'llPayOptions'", LinearLayout.class);
    // llOutstanding is bound as a RelativeLayout, unlike the LinearLayout containers around it, so
    // the layout must declare that class or the cast fails.
    fragment.llOutstanding = Utils.findRequiredViewAsType(source, R.id.llOutstanding, "field 'llOutstanding'", RelativeLayout.class);
    fragment.tvOustandingText = Utils.findRequiredViewAsType(source, R.id.tvOustandingText, "field 'tvOustandingText'", TextView.class);
    fragment.tvOustandingAmount = Utils.findRequiredViewAsType(source, R.id.tvOustandingAmount, "field 'tvOustandingAmount'", TextView.class);
    fragment.llCardsView = Utils.findRequiredViewAsType(source, R.id.llCardsView, "field 'llCardsView'", FragmentContainerView.class);
    // Optional lookups give null instead of an error when the layout lacks the id, so
    // rlViewKyoThone and rvTPay may be null.
    fragment.rlViewKyoThone = Utils.findOptionalViewAsType(source, R.id.rlViewKyoThone, "field 'rlViewKyoThone'", RelativeLayout.class);
    // The field is spelt rvTPay but the resource id is rvTpay.
    fragment.rvTPay = Utils.findOptionalViewAsType(source, R.id.rvTpay, "field 'rvTPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseContact, "method 'tvChooseContact'");
    tvChooseContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.tvChooseContact();
      }
    });
    // btnGetKyoThon and btnTransfer must exist in the layout even though the fragment holds no
    // field for them; otherwise the lookup throws.
    view = Utils.findRequiredView(source, R.id.btnGetKyoThon, "method 'onGetKyoThonButtonClick'");
    btnGetKyoThonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onGetKyoThonButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransfer, "method 'btnTransferClick'");
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.btnTransferClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpFragment target = this.target;
    // Throws on a second call, as target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserNumber = null;
    target.etCode = null;
    target.llBalanceTransfer = null;
    target.btnTopUp = null;
    target.llPayOptionsOther = null;
    target.rbUseVoucher = null;
    target.rbOther = null;
    target.etAmount = null;
    target.llOther = null;
    target.llVoucher = null;
    target.llAmountOptions = null;
    target.llChooseContact = null;
    target.tvPhoneNumberText = null;
    target.llPayOptions = null;
    target.llOutstanding = null;
    target.tvOustandingText = null;
    target.tvOustandingAmount = null;
    target.llCardsView = null;
    target.rlViewKyoThone = null;
    target.rvTPay = null;

    // Listener removal uses the saved views, because three of them were never stored on the
    // fragment.
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    tvChooseContactView.setOnClickListener(null);
    tvChooseContactView = null;
    btnGetKyoThonView.setOnClickListener(null);
    btnGetKyoThonView = null;
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
  }
}
