/*
 * Shows a partner coupon built from fragment arguments. onViewCreated binds the views and click
 * handlers. onActivityCreated, which the framework calls after it, parses the "offer" JSON with
 * Gson, fills the reward, terms, logo, validity, partner name and coupon code, and marks the
 * favourite icon if the user's stored favourites hold the offer id. The favourite button toggles
 * isFavourite and adds or deletes the offer through MyFavouritesRepository, and copy puts the
 * coupon code on the clipboard. Back, favourite and copy do nothing while userStore reports it
 * cannot proceed.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem;
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;

public class LoyaltyPartnerCouponFragment extends MvpBaseFragment {

    TextView tncTextView;

    ImageView logoImageView;

    ImageView favouriteIcon;

    TextView validityTextView;

    TextView couponCodeTextView;

    TextView partnerNameTextView;

    TextView rewardTextView;

    LoyaltyOffersDataAttributePartnerOffers partnerOffer;

    MyFavouritesRepository favouritesRepository;

    private String couponType = null, partName = null;
    private boolean isFavourite = false;
    private Integer offerId = null;

    public static LoyaltyPartnerCouponFragment newInstance(Bundle bundle) {
        LoyaltyPartnerCouponFragment fragment = new LoyaltyPartnerCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    void onBackClicked(View view) {
        if (userStore != null && !userStore.canProceed()) {
            return;
        }
        getActivity().getSupportFragmentManager().p1();
    }

    void onFavouriteClicked(View view) {
        // The repository is created on the first favourite click, before the proceed check, so it
        // exists even if this click is then ignored.
        if (favouritesRepository == null) {
            favouritesRepository = new MyFavouritesRepository(getActivity());
        }
        if (userStore != null && !userStore.canProceed()) {
            return;
        }
        // The icon and isFavourite change even when partnerOffer is null; only the repository call
        // and the toast are skipped.
        if (!isFavourite) {
            // not yet a favourite, add it
            if (partnerOffer != null) {
                Toast.makeText(requireContext(), getString(StringResourceIds.label_added_fav), Toast.LENGTH_SHORT).show();
                // Stores the offer with the partImg, partname and shortCode arguments and the user
                // key, and relies on the arguments and userStore being set.
                favouritesRepository.insertTask(partnerOffer, getArguments().getString("partImg"), getArguments().getString("partname"), getArguments().getString("shortCode"), userStore.getUserKey());
            }
            favouriteIcon.setImageResource(DrawableResources.icon_mark_choice_fav_selected);
        } else {
            // already a favourite, remove it
            if (partnerOffer != null) {
                // Deletes by offer id and user key, not by the full offer.
                favouritesRepository.deleteTask(partnerOffer.getId(), userStore.getUserKey());
                Toast.makeText(requireContext(), getString(StringResourceIds.label_remove_fav), Toast.LENGTH_SHORT).show();
            }

            favouriteIcon.setImageResource(DrawableResources.icon_mark_choice_fav_not_selected);

        }
        // Flipped after either branch, so the next click does the opposite.
        isFavourite = !isFavourite;
    }

    void onCopyClicked(View view) {
        if (userStore != null && !userStore.canProceed()) {
            return;
        }
        // An empty code copies nothing and shows no toast.
        if (TextUtils.isEmpty(couponCodeTextView.getText().toString())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Coupon", couponCodeTextView.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments with "offer" and "partname" and at least one of "shortCode" or
        // "category_type". Otherwise only a log line is written and the views keep their layout
        // contents.
        if (getArguments() != null && getArguments().getString("offer") != null && getArguments().getString("partname") != null && (getArguments().getString("shortCode") != null || getArguments().getString("category_type") != null)) {
            couponType = getArguments().getString("category_type");
            partName = getArguments().getString("partname");
            // getInt gives 0 when "offerId" is absent.
            offerId = getArguments().getInt("offerId");
            partnerOffer = new Gson().fromJson(getArguments().getString("offer"), LoyaltyOffersDataAttributePartnerOffers.class);
            // Example: partname "Shop" gives the your_reward_at string formatted with "Shop "
            // followed by the marketplace string.
            rewardTextView.setText(getString(StringResourceIds.your_reward_at, getArguments().getString("partname") + " " + getString(StringResourceIds.marketplace)));
            // The terms replace the layout text only when they are not empty.
            if (!TextUtils.isEmpty(partnerOffer.getTnc())) {
                tncTextView.setText(partnerOffer.getTnc());
            }
            // offer image loading if not null
            if (getArguments().getString("partImg") != null) {
                com.bumptech.glide.Glide.with(getActivity()).load(getArguments().getString("partImg")).into(logoImageView);
            }

            // favourite status
            markFavouriteIfSaved(partnerOffer.getId());

            // validity
            validityTextView.setText(getString(StringResourceIds.valid_for) + ": " + partnerOffer.getValidity() + " " + partnerOffer.getValidityUnit());

            // partner name
            partnerNameTextView.setText(getArguments().getString("partname"));

            // coupon code
            couponCodeTextView.setText(getArguments().getString("coupon_code"));

        } else {
            AppLogger.log("LoyaltyPartnerOfferCoupon", "missing data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, so the view fields it sets are ready when the offer data
        // is filled in.
        LoyaltyPartnerOfferCouponBinding binding = LoyaltyPartnerOfferCouponBinding.bind(view);
        this.tncTextView = binding.tncText;
        this.logoImageView = binding.partnerLogo;
        this.favouriteIcon = binding.favouriteIcon;
        this.validityTextView = binding.validityText;
        this.couponCodeTextView = binding.couponCodeText;
        this.partnerNameTextView = binding.partnerNameText;
        this.rewardTextView = binding.rewardText;
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.copyButton.setOnClickListener(this::onCopyClicked);
        binding.favouriteIcon.setOnClickListener(this::onFavouriteClicked);
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds3.fragment_loyalty_partner_offers_coupon;
    }

    private void markFavouriteIfSaved(int offerId) {
        // With no stored favourites, the icon keeps its layout drawable and isFavourite stays
        // false.
        if (this.userStore.getFavourites() != null && !this.userStore.getFavourites().isEmpty()) {
            for (int k = 0; k < this.userStore.getFavourites().size(); k++) {
                // Scans in order and stops at the first item whose offer_id equals offerId; for
                // example, stored ids 5 and 9 with offerId 9 match at k = 1.
                if (((MyFavouriteItem) this.userStore.getFavourites().get(k)).getOffer_id() == offerId) {
                    isFavourite = true;
                    favouriteIcon.setImageResource(DrawableResources.icon_mark_choice_fav_selected);
                    break;
                }
            }
        }
    }
}
