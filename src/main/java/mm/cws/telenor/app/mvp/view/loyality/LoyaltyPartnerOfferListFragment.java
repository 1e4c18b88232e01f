/*
 * Lists a partner's loyalty offers, lets the user mark favourites or redeem an offer, and opens
 * the coupon screen once a coupon code arrives. The arguments carry the offers as JSON plus
 * partner name, short code, image and offer id. onViewCreated binds the list and watches star
 * status. onActivityCreated, which runs after it, creates the CouponPresenter and calls
 * setupOffers only when offers, partname and shortCode are all present. Favourites from
 * MyFavouritesRepository are filtered by the session key before the adapter is filled, and
 * onCouponRedeemed and showDialog implement CouponView.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import mm.cws.telenor.app.card.CardRedesignFragment;
import mm.cws.telenor.app.mvp.model.loyalty.StarStutusDetail;
import mm.cws.telenor.app.mvp.model.loyalty.coupon.Coupon;
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem;
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;

import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.CouponPresenter;
import unnamed.CouponView;
import unnamed.FragmentLoyaltyPartnerOffersBinding;
import unnamed.LayoutIds3;
import unnamed.LoyaltyPartnerCouponFragment;
import unnamed.LoyaltyPartnerOffersAdapter;
import unnamed.ResourceIds;
import unnamed.StarStatusViewModel;
import unnamed.StringResourceIds;
import unnamed.StyleIds;

public class LoyaltyPartnerOfferListFragment extends MvpBaseFragment implements CouponView {
    private int pageIndex = 0;
    /**
     * Set only after a redemption, as the amount followed by its unit, for example 500 and "MB"
     * give "500 MB".
     */
    private String amountText = null;
    /**
     * Comes from the "offerId" int argument, so a missing key reads as 0 rather than null.
     */
    private Integer offerId = null;
    /**
     * Holds the "partname" argument and is later forwarded as "sub_category_type".
     */
    private String partName = null;
    private String categoryType = null;

    CouponPresenter presenter;

    /**
     * Stays "NO" until a coupon code comes back and the coupon screen is opened, then becomes
     * "YES".
     */
    private String couponRedeemed = "NO";
    private StarStatusViewModel viewModel;
    RecyclerView recyclerView;

    public static LoyaltyPartnerOfferListFragment newInstance(Bundle bundle) {
        LoyaltyPartnerOfferListFragment fragment = new LoyaltyPartnerOfferListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing is saved here.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds3.fragment_loyalty_partner_offers;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments no presenter is created and the list is never filled.
        if (getArguments() == null) {
            return;
        }
        // category_type and offerId are optional here; only these three strings decide whether the
        // list is built.
        if (getArguments().getString("offers") != null && getArguments().getString("partname") != null && getArguments().getString("shortCode") != null) {
            presenter = new CouponPresenter(sessionManager);
            presenter.setView(this);
            categoryType =getArguments().getString("category_type");
            partName = getArguments().getString("partname");
            offerId = getArguments().getInt("offerId");

            setupOffers();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLoyaltyPartnerOffersBinding b = FragmentLoyaltyPartnerOffersBinding.bind(view);
        recyclerView = b.recyclerView;
        // The ViewModel is scoped to the activity, so the star status is shared with other
        // fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(StarStatusViewModel.class);
        // The card fragment is looked up once, and a null result is absorbed by the catch in
        // showRedeemCards.
        CardRedesignFragment fragment =
                (CardRedesignFragment) getChildFragmentManager().findFragmentById(ResourceIds.cardFragmentContainer);
        viewModel.getStarStatus().i(getViewLifecycleOwner(), response -> {
            showRedeemCards(fragment, response);
        });
    }

    private static void showRedeemCards(CardRedesignFragment fragment, StarStutusDetail response) {
        // A null anywhere in the response, data, attribute chain, or a missing card fragment,
        // raises NullPointerException, which is logged instead of crashing the screen.
        try {
            fragment.updateCards(response.getData().getAttribute().getGetRedeemPageCards());

        } catch (NullPointerException ex) {
            AppLogger.logThrowable(ex);
        }
    }

    private void setupOffers() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        final LoyaltyPartnerOffersAdapter adapter = new LoyaltyPartnerOffersAdapter(getActivity(),
                new LoyaltyPartnerOffersAdapter.OnOfferActionListener() {
                    @Override
                    public void onOfferClicked(final LoyaltyOffersDataAttributePartnerOffers data) {
                        // Redemption sends the shortCode argument and the offerId read in
                        // onActivityCreated, along with the tapped offer.
                        presenter.redeemCoupon(getArguments().getString("shortCode"), offerId, data);
                    }

                    @Override
                    public void onFavouriteChanged(boolean isFav, int position, LoyaltyOffersDataAttributePartnerOffers offers) {
                        AppLogger.logTaggedText("onLikeClicked", "" + isFav);
                        // The repository is built lazily and shared with setupOffers, so whichever
                        // runs first creates it.
                        if (favouritesRepository == null) {
                            favouritesRepository = new MyFavouritesRepository(getActivity());
                        }
                        if (isFav) {
                            Toast.makeText(requireContext(), getString(StringResourceIds.label_added_fav), Toast.LENGTH_SHORT).show();
                            // Each favourite is stored with the partner image, name, short code
                            // and the session key, so favourites are kept per user. Removal
                            // matches on offer id and that same key.
                            favouritesRepository.insertTask(offers, getArguments().getString("partImg"), getArguments().getString("partname"), getArguments().getString("shortCode"), sessionManager.getPrefKey());

                        } else {
                            Toast.makeText(requireContext(), getString(StringResourceIds.label_remove_fav), Toast.LENGTH_SHORT).show();
                            favouritesRepository.deleteTask(offers.getId(), sessionManager.getPrefKey());

                        }
                    }
                });
        // The list is raw because Gson builds it from the JSON type token. A JSON null yields
        // null, which bindOffers checks for.
        ArrayList offerList = new Gson().fromJson(getArguments().getString("offers"), new TypeToken<ArrayList<LoyaltyOffersDataAttributePartnerOffers>>() {
        }.getType());

        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        if (favouritesRepository == null) {
            favouritesRepository = new MyFavouritesRepository(getActivity());
        }
        favouritesRepository.getAll(sessionManager.getPrefKey()).o(this);

        // Each delivered favourites list rebinds the adapter with the same parsed offers, so heart
        // states follow repository changes.
        favouritesRepository.getAll(sessionManager.getPrefKey()).i(getViewLifecycleOwner(), it -> {
            bindOffers(offerList, adapter, it);
        });
    }

    private void bindOffers(ArrayList offerList, LoyaltyPartnerOffersAdapter adapter, List list) {
        // Only non-null items whose msisdn equals the session key are kept. For example, if the
        // list holds one null, one item for another number and one for this user, only the last
        // one remains.
        List<MyFavouriteItem> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (((MyFavouriteItem) list.get(i)).getMsisdn() != null) {
                    if (((MyFavouriteItem) list.get(i)).getMsisdn().equals(sessionManager.getPrefKey())) {
                        tempList.add((MyFavouriteItem) list.get(i));

                    }
                }
            }
        }
        // The filtered favourites are stored in the session and read back as the favourites handed
        // to the adapter.
        sessionManager.setNotices(tempList);
        if (offerList != null) {
            // The first offer's image3x is used as the list's image. An empty list, or a first
            // offer without images, passes null instead.
            if (!offerList.isEmpty() && ((LoyaltyOffersDataAttributePartnerOffers) offerList.get(0)).getImages() != null) {
                adapter.setOffers(offerList, getArguments().getString("partname"),
                        ((LoyaltyOffersDataAttributePartnerOffers) offerList.get(0)).getImages().getImage3x(),
                        getArguments().getBoolean("isEligible"), sessionManager.getNotices());
            } else {
                adapter.setOffers(offerList, getArguments().getString("partname"),
                        null,
                        getArguments().getBoolean("isEligible"), sessionManager.getNotices());

            }
        }
    }

    @Override
    public void onCouponRedeemed(Coupon coupon, LoyaltyOffersDataAttributePartnerOffers offers) {
        // Each nested guard exits silently, so nothing happens if the fragment is detached, its
        // view is gone, or the coupon code is missing or empty.
        if (isAdded()) {
            if (getView() != null) {
                if (coupon != null) {
                    if (coupon.getData() != null) {
                        if (coupon.getData().getAttribute() != null) {
                            if (!TextUtils.isEmpty(coupon.getData().getAttribute().getCouponCode())) {

                                AppLogger.logTaggedText("PacksListAdapter", "onRecyclerViewActionClick");
                                // When clicks are currently not allowed the result is dropped: no
                                // navigation happens and couponRedeemed stays "NO".
                                if (sessionManager != null && !sessionManager.isClickAllowed()) {
                                    return;
                                }
                                // The coupon screen receives the tapped offer serialized back to
                                // JSON, the forwarded partner fields and the new coupon code.
                                // partImg is added only when it was supplied.
                                Bundle args = new Bundle();
                                args.putString("offer", new Gson().toJson(offers));
                                args.putInt("offerId", offerId);
                                args.putString("partname", getArguments().getString("partname"));
                                args.putString("sub_category_type", partName);
                                args.putString("shortCode", getArguments().getString("shortCode"));
                                args.putString("category_type", getArguments().getString("category_type"));
                                args.putString("coupon_code", coupon.getData().getAttribute().getCouponCode());
                                if (getArguments().getString("partImg") != null) {
                                    args.putString("partImg", getArguments().getString("partImg"));
                                }
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().s();
                                fragmentTransaction.c(ResourceIds.container, LoyaltyPartnerCouponFragment.newInstance(args), "LoyaltyPartnerOfferCoupon");
                                fragmentTransaction.g(null);
                                fragmentTransaction.i();

                                // This state is recorded only after the coupon screen has been
                                // pushed.
                                amountText = offers.getAmount().toString() + " " + offers.getAmountUnit();
                                couponRedeemed = "YES";

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showDialog(String title, String message) {
        if (isAdded()) {
            if (getView() != null) {
                // The layout is inflated without a parent because the AlertDialog supplies its own
                // window.
                View dialogLayout = getLayoutInflater().inflate(LayoutIds3.dialog_layout_draw_dart, null, false);
                TextView tvDescription = dialogLayout.findViewById(ResourceIds.tvDescription);
                TextView tvTitle = dialogLayout.findViewById(ResourceIds.tvTitle);
                ImageView imgType = dialogLayout.findViewById(ResourceIds.imgType);
                ImageView imgBackground = dialogLayout.findViewById(ResourceIds.imgTypeBg);
                Button btnOK = dialogLayout.findViewById(ResourceIds.btnOK);

                // Only the title, description, OK button and close icon remain visible; both type
                // images are hidden.
                imgType.setVisibility(View.GONE);
                imgBackground.setVisibility(View.GONE);
                btnOK.setVisibility(View.VISIBLE);

                tvTitle.setText(title);

                // A null message falls back to the generic something_went_wrong text, while the
                // title is shown as given.
                if (message != null) {
                    tvDescription.setText(message);
                } else {
                    tvDescription.setText(getString(StringResourceIds.something_went_wrong));
                }


                // The dialog is not cancelable, so only the OK button or the close icon can
                // dismiss it.
                final AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .create();

                //dialog button
                btnOK.setOnClickListener(v -> {
                    dialog.dismiss();
                });

                dialogLayout.findViewById(ResourceIds.imgClose).setOnClickListener(view -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        }
    }
}
