/*
 * Connects FlexiplanFragment to its inflated layout: the constructor looks up each view by id and
 * assigns it to the matching field. For five clickable views it also installs a listener that
 * calls a fragment method. Those five views are kept here so unbind, after nulling every fragment
 * field, can detach their listeners. Construction needs the layout to exist already, and unbind
 * can run at most once.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class FlexiplanFragment_ViewBinding implements Unbinder {
  private FlexiplanFragment target;

  /**
   * These five view fields exist only so unbind can remove the click listeners set in the
   * constructor; they are private to this binding.
   */
  private View buyNowView;

  private View getOtpView;

  private View termsImageView;

  private View resendOtpView;

  private View contactView;

  /**
   * Each required lookup throws when the id is absent or the view has another type, so a layout
   * change that drops one of these ids fails here at bind time rather than later as a null field.
   */
  public FlexiplanFragment_ViewBinding(final FlexiplanFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener, and it
    // is copied into its keep field before the next lookup overwrites it.
    View view;
    // Field names and ids differ for the offer summary views: id tvPrice fills tvFlexiPrice and
    // tvTax fills tvFlexiTax, so renaming either side means changing the pair here.
    target.tvFlexiPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvFlexiPrice'", TextView.class);
    target.tvFlexiTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvFlexiTax'", TextView.class);
    target.tvFlexiOfferSummary = Utils.findRequiredViewAsType(source, R.id.tvOfferSummary, "field 'tvFlexiOfferSummary'", TextView.class);
    target.tvFlexiDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvFlexiDiscount'", TextView.class);
    target.tvFlexiBonous = Utils.findRequiredViewAsType(source, R.id.tvBonous, "field 'tvFlexiBonous'", TextView.class);
    // The description string names both the field and the click method, so a failed lookup reports
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.btnFlexiBuyNow, "field 'btnFlexiBuyNow' and method 'btnFlexiBuyNowClick'");
    target.btnFlexiBuyNow = Utils.castView(view, R.id.btnFlexiBuyNow, "field 'btnFlexiBuyNow'", Button.class);
    buyNowView = view;
    // The debouncing listener ignores a click that lands before the previous one has been handled,
    // and otherwise forwards to btnFlexiBuyNowClick on the fragment captured through the final
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnFlexiBuyNowClick();
      }
    });
    target.tvBonousText = Utils.findRequiredViewAsType(source, R.id.tvBonousText, "field 'tvBonousText'", TextView.class);
    target.tvUptoText = Utils.findRequiredViewAsType(source, R.id.tvUptoText, "field 'tvUptoText'", TextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tvDiscountText, "field 'tvDiscountText'", TextView.class);
    target.tvSelectedItemInternet = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemInternet, "field 'tvSelectedItemInternet'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.tvSelectedItemVoice = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemVoice, "field 'tvSelectedItemVoice'", TextView.class);
    target.tvSelectedItemValidity = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemValidity, "field 'tvSelectedItemValidity'", TextView.class);
    target.tvSelectedItemSMS = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemSMS, "field 'tvSelectedItemSMS'", TextView.class);
    target.tvSelectedItemService = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemService, "field 'tvSelectedItemService'", TextView.class);
    target.tvSelectedItemSavings = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemSavings, "field 'tvSelectedItemSavings'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSelectedItemTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSelectedItemTotalPrice, "field 'tvSelectedItemTotalPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tvUserNumber, "field 'tvUserNumber'", TextView.class);
    target.tvGiftText = Utils.findRequiredViewAsType(source, R.id.tvGiftText, "field 'tvGiftText'", TextView.class);
    target.etGiftNumber = Utils.findRequiredViewAsType(source, R.id.etGiftNumber, "field 'etGiftNumber'", EditText.class);
    target.cbGift = Utils.findRequiredViewAsType(source, R.id.cbGift, "field 'cbGift'", CheckBox.class);
    target.rlGiftBox = Utils.findRequiredViewAsType(source, R.id.rlGiftBox, "field 'rlGiftBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGetOtp, "field 'btnGetOtp' and method 'btnGetOtpClick'");
    target.btnGetOtp = Utils.castView(view, R.id.btnGetOtp, "field 'btnGetOtp'", Button.class);
    getOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnGetOtpClick();
      }
    });
    target.viewOtpValidation = Utils.findRequiredViewAsType(source, R.id.viewOtpValidation, "field 'viewOtpValidation'", LinearLayout.class);
    target.rlTermsAndCon = Utils.findRequiredViewAsType(source, R.id.rlTermsAndCon, "field 'rlTermsAndCon'", RelativeLayout.class);
    target.tvTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition'", TextView.class);
    // The id, field and click method all keep the mixed case of imgViewTermsAndCOn, so they have
    // to be renamed together.
    view = Utils.findRequiredView(source, R.id.imgViewTermsAndCOn, "field 'imgViewTermsAndCOn' and method 'imgViewTermsAndCOnClick'");
    target.imgViewTermsAndCOn = Utils.castView(view, R.id.imgViewTermsAndCOn, "field 'imgViewTermsAndCOn'", ImageView.class);
    termsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.imgViewTermsAndCOnClick();
      }
    });
    target.llCheckBoxUpsaling = Utils.findRequiredViewAsType(source, R.id.llCheckBoxUpsaling, "field 'llCheckBoxUpsaling'", LinearLayout.class);
    target.checkBoxUpsaling = Utils.findRequiredViewAsType(source, R.id.checkBoxUpsaling, "field 'checkBoxUpsaling'", CheckBox.class);
    target.etOtp1 = Utils.findRequiredViewAsType(source, R.id.etOtp1, "field 'etOtp1'", EditText.class);
    target.etOtp2 = Utils.findRequiredViewAsType(source, R.id.etOtp2, "field 'etOtp2'", EditText.class);
    target.etOtp3 = Utils.findRequiredViewAsType(source, R.id.etOtp3, "field 'etOtp3'", EditText.class);
    target.etOtp4 = Utils.findRequiredViewAsType(source, R.id.etOtp4, "field 'etOtp4'", EditText.class);
    target.tvOtpSent = Utils.findRequiredViewAsType(source, R.id.tvOtpSent, "field 'tvOtpSent'", TextView.class);
    target.tvSentNumber = Utils.findRequiredViewAsType(source, R.id.tvSentNumber, "field 'tvSentNumber'", TextView.class);
    target.tvDontGetOtp = Utils.findRequiredViewAsType(source, R.id.tvDontGetOtp, "field 'tvDontGetOtp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'tvResendOtpClick'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvResendOtpClick();
      }
    });
    // This view is bound as a plain View with no type check, so any view type under this id is
    // accepted.
    target.containerViewServiceSeparator = Utils.findRequiredView(source, R.id.containerViewServiceSeparator, "field 'containerViewServiceSeparator'");
    target.containerViewService = Utils.findRequiredViewAsType(source, R.id.containerViewService, "field 'containerViewService'", RelativeLayout.class);
    // ivContact gets only a click listener and no fragment field, so after binding the view is
    // reachable only through contactView.
    view = Utils.findRequiredView(source, R.id.ivContact, "method 'ivContactClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivContactClick();
      }
    });
  }

  /**
   * Nulls the fragment's fields first and then detaches the five listeners. Both steps rely on the
   * constructor having completed, since the keep fields are used here without null checks.
   */
  @Override
  public void unbind() {
    FlexiplanFragment target = this.target;
    // Clearing target on the first call makes a second call throw here instead of failing with a
    // NullPointerException on the keep fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, including the four that have click
    // handlers; a field added above must also be cleared here or the fragment keeps holding that
    // view.
    target.tvFlexiPrice = null;
    target.tvFlexiTax = null;
    target.tvFlexiOfferSummary = null;
    target.tvFlexiDiscount = null;
    target.tvFlexiBonous = null;
    target.btnFlexiBuyNow = null;
    target.tvBonousText = null;
    target.tvUptoText = null;
    target.tvDiscountText = null;
    target.tvSelectedItemInternet = null;
    target.tvVoice = null;
    target.tvSelectedItemVoice = null;
    target.tvSelectedItemValidity = null;
    target.tvSelectedItemSMS = null;
    target.tvSelectedItemService = null;
    target.tvSelectedItemSavings = null;
    target.tvTotalPrice = null;
    target.tvSelectedItemTotalPrice = null;
    target.tvBalance = null;
    target.tvUserNumber = null;
    target.tvGiftText = null;
    target.etGiftNumber = null;
    target.cbGift = null;
    target.rlGiftBox = null;
    target.btnGetOtp = null;
    target.viewOtpValidation = null;
    target.rlTermsAndCon = null;
    target.tvTermsAndCondition = null;
    target.imgViewTermsAndCOn = null;
    target.llCheckBoxUpsaling = null;
    target.checkBoxUpsaling = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;
    target.tvOtpSent = null;
    target.tvSentNumber = null;
    target.tvDontGetOtp = null;
    target.tvResendOtp = null;
    target.containerViewServiceSeparator = null;
    target.containerViewService = null;

    // Each anonymous listener holds the fragment, so clearing it removes the path from these views
    // back to the fragment.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    getOtpView.setOnClickListener(null);
    getOtpView = null;
    termsImageView.setOnClickListener(null);
    termsImageView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
