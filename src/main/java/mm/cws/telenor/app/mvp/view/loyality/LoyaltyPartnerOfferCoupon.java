/*
 * Fragment that shows one partner-offer coupon. It gets its data from its argument Bundle: "offer"
 * as a string, plus "partname", "partImg", "shortCode", "category_type", "coupon_code" and
 * "offerId". onActivityCreated fills the views only when the required arguments are present, and
 * it marks the favourite icon if the offer is already in the session's favourites. The favourite
 * toggle, OK and copy-code clicks each return early while userSession reports clicks disabled.
 * imgLikeClick keeps isFavourite and the icon in step with inserts and deletes in
 * MyFavouritesRepository.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import dn.Logger;

import jd.e_2;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

public class LoyaltyPartnerOfferCoupon extends MvpBaseFragment {

  private String categoryType = null;
  private Integer offerId = null;
  private String partnerName = null;
  LoyaltyOffersDataAttributePartnerOffers partnerOffer;

  /**
   * Created lazily on the first favourite click, not in the lifecycle methods.
   */
  MyFavouritesRepository favouritesRepository;
  /**
   * Starts false. markFavouriteIfSaved can set it true, and each favourite click flips it.
   */
  private boolean isFavourite = false;

  @BindView(R.id.tvReward)
  TextView tvReward;

  @BindView(R.id.tvOfferPartner)
  TextView tvOfferPartner;

  @BindView(R.id.tvCouponCode)
  TextView tvCouponCode;

  @BindView(R.id.tvOfferValidity)
  TextView tvOfferValidity;

  @BindView(R.id.imgLike)
  ImageView imgLike;

  @BindView(R.id.imgPartner)
  ImageView imgPartner;

  @BindView(R.id.tvTAndC)
  TextView tvTAndC;

  @OnClick(R.id.btnOK)
  void btnOKClick() {
   // With no session at all, the click is not blocked.
   if(userSession != null && !userSession.isClickEnabled()){
     return;
   }
    getActivity().getSupportFragmentManager().j1();

  }

  public LoyaltyPartnerOfferCoupon() {
  }

  public static LoyaltyPartnerOfferCoupon newInstance(Bundle arguments) {
    final LoyaltyPartnerOfferCoupon fragment = new LoyaltyPartnerOfferCoupon();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Scans the session's favourites in order and stops at the first entry whose offer id matches.
   * With no match, or a null or empty list, both isFavourite and the icon stay as they were.
   */
  private void markFavouriteIfSaved(int offerId) {
    if (userSession.getFavouriteItems() != null && !userSession.getFavouriteItems().isEmpty()) {
      for (int i = 0; i < userSession.getFavouriteItems().size(); i++) {
        if (userSession.getFavouriteItems().get(i).getOffer_id() == offerId) {
          isFavourite = true;
          imgLike.setImageResource(R.drawable.icon_mark_choice_fav_selected);
          break;
        }
      }
    }
  }

  @OnClick(R.id.imgLike)
  void imgLikeClick(){
    // The repository is created before the click gate, so a blocked click can still construct it.
    if (favouritesRepository == null) {
      favouritesRepository = new MyFavouritesRepository(getActivity());
    }
   if(userSession != null && !userSession.isClickEnabled()){
     return;
   }
    if (!isFavourite) {
      if (partnerOffer != null) {
        Toast.makeText(requireContext(), getString(R.string.label_added_fav),
            Toast.LENGTH_SHORT).show();
        favouritesRepository.insertTask(partnerOffer, getArguments().getString("partImg"),
            getArguments().getString("partname"), getArguments().getString("shortCode"),
            userSession.getUserKey());
      }
      imgLike.setImageResource(R.drawable.icon_mark_choice_fav_selected);
    } else {
      if (partnerOffer != null) {
        favouritesRepository.deleteTask(partnerOffer.getId(), userSession.getUserKey());
        Toast.makeText(requireContext(), getString(R.string.label_remove_fav),
            Toast.LENGTH_SHORT).show();
      }
      imgLike.setImageResource(R.drawable.icon_mark_choice_fav_not_selected);
    }
    // Flipped after either branch, so the next click takes the opposite path.
    isFavourite = !isFavourite;
  }
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Needs "offer" and "partname", plus at least one of "shortCode" or "category_type". Otherwise
    // nothing is filled in and only a log line is written.
    if (getArguments() != null && getArguments().getString("offer") != null &&
        getArguments().getString("partname") != null && ((getArguments().getString("shortCode") != null) ||
        getArguments().getString("category_type") != null)) {
      categoryType = getArguments().getString("category_type");
      partnerName = getArguments().getString("partname");
      // getInt returns 0 when "offerId" is absent. The favourite check below uses
      // partnerOffer.getId() rather than this value.
      offerId = getArguments().getInt("offerId");
      // partnerOffer is built from the "offer" argument string. The steps below call its getters
      // without a null check.
      partnerOffer = new e_2().h(getArguments().getString("offer"), LoyaltyOffersDataAttributePartnerOffers.class);
      tvReward.setText(getString(R.string.your_reward_at, getArguments().getString("partname")+" "+getString(R.string.marketplace)));

      // When the terms text is empty, tvTAndC keeps whatever the layout gives it.
      if (!TextUtils.isEmpty(partnerOffer.getTnc())) {
        tvTAndC.setText(partnerOffer.getTnc());
      }

      if (getArguments().getString("partImg") != null) {
        Glide.with(getActivity()).load(getArguments().getString("partImg"))
            .into(imgPartner);
      }

      markFavouriteIfSaved(partnerOffer.getId());

      // For validity 30 and unit "days", this shows the valid_for text followed by ": 30 days".
      tvOfferValidity.setText(getString(R.string.valid_for) + ": "+partnerOffer.getValidity()+" "+partnerOffer.getValidityUnit());
      tvOfferPartner.setText(getArguments().getString("partname"));
      // A missing "coupon_code" leaves the code view empty, which tvCopyCodeClick then treats as
      // nothing to copy.
      tvCouponCode.setText(getArguments().getString("coupon_code"));
    } else {
      Logger.log("LoyaltyPartnerOfferCoupon", "missing data");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_loyalty_partner_offers_coupon;
  }

  @OnClick(R.id.tvCopyCode)
  void tvCopyCodeClick() {
   if(userSession != null && !userSession.isClickEnabled()){
     return;
   }
    // Nothing is copied and no toast is shown when the displayed code is empty.
    if (TextUtils.isEmpty(tvCouponCode.getText().toString())) {
      return;
    }

    // Devices before Honeycomb only offer the text clipboard
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
          getActivity().getSystemService(
              Context.CLIPBOARD_SERVICE);
      clipboard.setText(tvCouponCode.getText().toString());
    } else {
      android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(
          Context.CLIPBOARD_SERVICE);
      // "Coupon" is the clip's label; the coupon code is the copied text.
      ClipData clip = ClipData.newPlainText("Coupon", tvCouponCode.getText().toString());
      clipboard.setPrimaryClip(clip);
    }
    Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
  }
}
