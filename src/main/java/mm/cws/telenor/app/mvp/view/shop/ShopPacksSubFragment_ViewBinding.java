/*
 * Binds ShopPacksSubFragment's fields to the views in source by id. Every lookup is required, so a
 * missing id or a wrong view type throws during construction. Eight filter chips forward clicks to
 * onButtonClicked. The two flexiplan buttons both forward to btnFlexiBuyNowClick, and all ten
 * clickable views use a DebouncingOnClickListener. The ten clickable views are also kept in
 * private fields, which unbind uses to remove their listeners after it nulls all thirty-four
 * target fields. unbind works once; after that target is null, and a second call throws
 * IllegalStateException.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class ShopPacksSubFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value means the bindings were
   * already released.
   */
  private ShopPacksSubFragment target;

  /**
   * Each of the ten private view fields exists only so unbind can clear that view's listener. The
   * target fields alone would not do, because unbind nulls them first.
   */
  private View tvFlexiplanView;

  private View tvPromoView;

  private View tvExclusiveView;

  private View tvDataView;

  private View tvRoamingView;

  private View tvOtherView;

  private View tvVoiceView;

  private View tvInternationalView;

  private View btnFlexiBuyNowView;

  private View btnFlexiGiftView;

  public ShopPacksSubFragment_ViewBinding(final ShopPacksSubFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with the field and method named
    // in the message. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvFlexiplan, "field 'tvFlexiplan' and method 'onButtonClicked'");
    target.tvFlexiplan = Utils.castView(view, R.id.tvFlexiplan, "field 'tvFlexiplan'", TextView.class);
    tvFlexiplanView = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes in before the previous
    // one has finished. A double tap therefore does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, and its id tells the chips apart, since they all
        // share onButtonClicked.
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPromo, "field 'tvPromo' and method 'onButtonClicked'");
    target.tvPromo = Utils.castView(view, R.id.tvPromo, "field 'tvPromo'", TextView.class);
    tvPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExclusive, "field 'tvExclusive' and method 'onButtonClicked'");
    target.tvExclusive = Utils.castView(view, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
    tvExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvData, "field 'tvData' and method 'onButtonClicked'");
    target.tvData = Utils.castView(view, R.id.tvData, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRoaming, "field 'tvRoaming' and method 'onButtonClicked'");
    target.tvRoaming = Utils.castView(view, R.id.tvRoaming, "field 'tvRoaming'", TextView.class);
    tvRoamingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The id, field and click handler match for every chip, so a chip's identity in
    // onButtonClicked is its R.id value.
    view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'onButtonClicked'");
    target.tvOther = Utils.castView(view, R.id.tvOther, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'tvVoice' and method 'onButtonClicked'");
    target.tvVoice = Utils.castView(view, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInternational, "field 'tvInternational' and method 'onButtonClicked'");
    target.tvInternational = Utils.castView(view, R.id.tvInternational, "field 'tvInternational'", TextView.class);
    tvInternationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // These lookups attach no listener. findRequiredViewAsType finds the view and checks its type
    // in one step.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rvSubPackList = Utils.findRequiredViewAsType(source, R.id.rvSubPackList, "field 'rvSubPackList'", RecyclerView.class);
    target.llPacksType = Utils.findRequiredViewAsType(source, R.id.llPacksType, "field 'llPacksType'", LinearLayout.class);
    target.shopProgressBar = Utils.findRequiredViewAsType(source, R.id.shopProgressBar, "field 'shopProgressBar'", ProgressBar.class);
    // appPacksEmpty, appSubPacksEmpty, appFlexiplan and layoutSpinnerSort use findRequiredView
    // with no cast, so those fields can hold any View type.
    target.appPacksEmpty = Utils.findRequiredView(source, R.id.appPacksEmpty, "field 'appPacksEmpty'");
    target.appSubPacksEmpty = Utils.findRequiredView(source, R.id.appSubPacksEmpty, "field 'appSubPacksEmpty'");
    target.llChils = Utils.findRequiredViewAsType(source, R.id.llChils, "field 'llChils'", HorizontalScrollView.class);
    target.rvSubPackHeading = Utils.findRequiredViewAsType(source, R.id.rvSubPackHeading, "field 'rvSubPackHeading'", RecyclerView.class);
    target.appFlexiplan = Utils.findRequiredView(source, R.id.appFlexiplan, "field 'appFlexiplan'");
    target.imgTopFlexi = Utils.findRequiredViewAsType(source, R.id.imgTopFlexi, "field 'imgTopFlexi'", ImageView.class);
    // Several field names differ from their ids. tvPrice fills tvFlexiPrice, tvTax fills
    // tvFlexiTax, tvOfferSummary fills tvFlexiOfferSummary, tvDiscount fills tvFlexiDiscount and
    // tvBonous fills tvFlexiBonous. Changing an id in the layout needs the matching line here
    // changed too.
    target.tvFlexiPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvFlexiPrice'", TextView.class);
    target.tvFlexiTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvFlexiTax'", TextView.class);
    target.tvFlexiOfferSummary = Utils.findRequiredViewAsType(source, R.id.tvOfferSummary, "field 'tvFlexiOfferSummary'", TextView.class);
    target.tvFlexiDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvFlexiDiscount'", TextView.class);
    target.tvFlexiBonous = Utils.findRequiredViewAsType(source, R.id.tvBonous, "field 'tvFlexiBonous'", TextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tvDiscountText, "field 'tvDiscountText'", TextView.class);
    target.tvUptoText = Utils.findRequiredViewAsType(source, R.id.tvUptoText, "field 'tvUptoText'", TextView.class);
    target.tvBonousText = Utils.findRequiredViewAsType(source, R.id.tvBonousText, "field 'tvBonousText'", TextView.class);
    // The buy and gift buttons share btnFlexiBuyNowClick. The handler receives the clicked view,
    // and its id is how the two buttons can be told apart.
    view = Utils.findRequiredView(source, R.id.btnFlexiBuyNow, "field 'btnFlexiBuyNow' and method 'btnFlexiBuyNowClick'");
    target.btnFlexiBuyNow = Utils.castView(view, R.id.btnFlexiBuyNow, "field 'btnFlexiBuyNow'", Button.class);
    btnFlexiBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFlexiBuyNowClick(p0);
      }
    });
    // Reusing the view variable is fine, because the previous view was already stored in
    // btnFlexiBuyNowView.
    view = Utils.findRequiredView(source, R.id.btnFlexiGift, "field 'btnFlexiGift' and method 'btnFlexiBuyNowClick'");
    target.btnFlexiGift = Utils.castView(view, R.id.btnFlexiGift, "field 'btnFlexiGift'", Button.class);
    btnFlexiGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFlexiBuyNowClick(p0);
      }
    });
    // The remaining fields have no listener. rlFlexiHistory is cast to RecyclerView even though
    // its name starts with rl.
    target.tvPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.tvPurchaseHistory, "field 'tvPurchaseHistory'", TextView.class);
    target.llFlexiHistoryMain = Utils.findRequiredViewAsType(source, R.id.llFlexiHistoryMain, "field 'llFlexiHistoryMain'", LinearLayout.class);
    target.rlFlexiHistory = Utils.findRequiredViewAsType(source, R.id.rlFlexiHistory, "field 'rlFlexiHistory'", RecyclerView.class);
    // The layoutSortFilter id fills the layoutSort field, and it must be a RelativeLayout.
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layoutSortFilter, "field 'layoutSort'", RelativeLayout.class);
    target.spinnerSort = Utils.findRequiredViewAsType(source, R.id.spinnerSort, "field 'spinnerSort'", Spinner.class);
    target.layoutSpinnerSort = Utils.findRequiredView(source, R.id.layoutSpinnerSort, "field 'layoutSpinnerSort'");
  }

  @Override
  public void unbind() {
    ShopPacksSubFragment target = this.target;
    // Guards against a second unbind. Without this check, the saved view fields below would
    // already be null and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind.
    target.tvFlexiplan = null;
    target.tvPromo = null;
    target.tvExclusive = null;
    target.tvData = null;
    target.tvRoaming = null;
    target.tvOther = null;
    target.tvVoice = null;
    target.tvInternational = null;
    target.rvList = null;
    target.rvSubPackList = null;
    target.llPacksType = null;
    target.shopProgressBar = null;
    target.appPacksEmpty = null;
    target.appSubPacksEmpty = null;
    target.llChils = null;
    target.rvSubPackHeading = null;
    target.appFlexiplan = null;
    target.imgTopFlexi = null;
    target.tvFlexiPrice = null;
    target.tvFlexiTax = null;
    target.tvFlexiOfferSummary = null;
    target.tvFlexiDiscount = null;
    target.tvFlexiBonous = null;
    target.tvDiscountText = null;
    target.tvUptoText = null;
    target.tvBonousText = null;
    target.btnFlexiBuyNow = null;
    target.btnFlexiGift = null;
    target.tvPurchaseHistory = null;
    target.llFlexiHistoryMain = null;
    target.rlFlexiHistory = null;
    target.layoutSort = null;
    target.spinnerSort = null;
    target.layoutSpinnerSort = null;

    // Listeners are removed through the saved view references, because the target fields were just
    // cleared. This breaks each view's link back to the fragment.
    tvFlexiplanView.setOnClickListener(null);
    tvFlexiplanView = null;
    tvPromoView.setOnClickListener(null);
    tvPromoView = null;
    tvExclusiveView.setOnClickListener(null);
    tvExclusiveView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvRoamingView.setOnClickListener(null);
    tvRoamingView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    tvInternationalView.setOnClickListener(null);
    tvInternationalView = null;
    btnFlexiBuyNowView.setOnClickListener(null);
    btnFlexiBuyNowView = null;
    btnFlexiGiftView.setOnClickListener(null);
    btnFlexiGiftView = null;
  }
}
