/*
 * Binds LoyaltyPartnerOfferCoupon's text and image views and its three click handlers to an
 * inflated layout, and releases them in unbind. imgLike is both a field and a click target. btnOK
 * and tvCopyCode get listeners only, with no fragment field. Each clickable view is kept in a
 * field of this binding so unbind can detach its listener.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;
import w4.b_2;
import w4.c_2;

public class LoyaltyPartnerOfferCoupon_ViewBinding implements Unbinder {
  private LoyaltyPartnerOfferCoupon target;

  /**
   * These three fields exist only so unbind can reach the views whose listeners it must clear.
   */
  private View imgLikeView;

  private View btnOKView;

  private View tvCopyCodeView;

  public LoyaltyPartnerOfferCoupon_ViewBinding(final LoyaltyPartnerOfferCoupon target, View source) {
    this.target = target;

    target.tvReward = c_2.d(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.tvOfferPartner = c_2.d(source, R.id.tvOfferPartner, "field 'tvOfferPartner'", TextView.class);
    target.tvCouponCode = c_2.d(source, R.id.tvCouponCode, "field 'tvCouponCode'", TextView.class);
    target.tvOfferValidity = c_2.d(source, R.id.tvOfferValidity, "field 'tvOfferValidity'", TextView.class);
    // A single lookup feeds both the imgLike field and its click forwarding to imgLikeClick.
    View view = c_2.c(source, R.id.imgLike, "field 'imgLike' and method 'imgLikeClick'");
    target.imgLike = c_2.a(view, R.id.imgLike, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.imgLikeClick();
      }
    });
    target.imgPartner = c_2.d(source, R.id.imgPartner, "field 'imgPartner'", ImageView.class);
    target.tvTAndC = c_2.d(source, R.id.tvTAndC, "field 'tvTAndC'", TextView.class);
    // The same local view variable is reused for btnOK and then tvCopyCode.
    view = c_2.c(source, R.id.btnOK, "method 'btnOKClick'");
    btnOKView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.btnOKClick();
      }
    });
    view = c_2.c(source, R.id.tvCopyCode, "method 'tvCopyCodeClick'");
    tvCopyCodeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.tvCopyCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyPartnerOfferCoupon target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvReward = null;
    target.tvOfferPartner = null;
    target.tvCouponCode = null;
    target.tvOfferValidity = null;
    target.imgLike = null;
    target.imgPartner = null;
    target.tvTAndC = null;

    // Removing the listeners drops their captured reference to the fragment.
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
    tvCopyCodeView.setOnClickListener(null);
    tvCopyCodeView = null;
  }
}
