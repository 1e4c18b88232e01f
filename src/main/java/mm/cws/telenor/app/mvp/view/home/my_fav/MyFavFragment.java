/*
 * Lists the user's favourite packs and lets them buy one through a confirmation dialog. Android
 * calls onViewCreated before onActivityCreated, so recyclerView is assigned before
 * onActivityCreated sets its layout manager, creates the PackPresenter, registers this fragment as
 * its view and asks for the favourites. The presenter answers through showPacks, onBuyPackResult,
 * onSwitchPlanRequired and showError. Each answer is ignored once the fragment is detached or has
 * no view. A buy click opens showBuyPackDialog, whose confirm button hands the pack to
 * presenter.buyPack, and a successful result can end in a dialog that refreshes the balance and
 * leaves the screen.
 */
package mm.cws.telenor.app.mvp.view.home.my_fav;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;

import unnamed.AnalyticsTracker;
import unnamed.MvpBaseFragment;
import unnamed.FragmentMyFavBinding;
import unnamed.AppLogger;
import unnamed.MyFavView;
import unnamed.PackPresenter;
import unnamed.PacksListAdapter;
import unnamed.R;
import unnamed.ToolbarBinder;
import unnamed.VolumeFormatter;

public class MyFavFragment extends MvpBaseFragment implements MyFavView {

    /**
     * Created in onActivityCreated, so it is null until then; the dialog's confirm button relies
     * on it being set.
     */
    PackPresenter presenter;

    RecyclerView recyclerView;
    /**
     * Built lazily on the first showPacks call and kept for the fragment's life, so later results
     * only swap its data.
     */
    PacksListAdapter adapter;

    /**
     * isSubscribe only changes the confirm button's label; the purchase call is the same either
     * way.
     */
    private void showBuyPackDialog(final Pack pack, String bundle, final boolean isSubscribe) {
        // The balance is truncated with intValue before the comparison, so a balance of 1000.5
        // against a price of 1000.3 becomes 1000 < 1000.3 and shows the insufficient-balance
        // dialog. The check is skipped when the balance info, the available total or the price is
        // null.
        if(baseActivity.getBalanceInfo()!= null && baseActivity.getBalanceInfo().getData().getAttribute().getMainBalance().getAvailableTotalBalance()!= null && pack.getOfferPrice()!= null && baseActivity.getBalanceInfo().getData().getAttribute().getMainBalance().getAvailableTotalBalance().intValue()<pack.getOfferPrice()) {
            showInsufficientBalanceDialog();
            return;
        }
        final View view = getLayoutInflater().inflate(R.layout.dialog_layout_buy_pack, null, false);

        TextView tvVolume, tvValidity, tvPrice, tvDescription, tvVolumeUnit, tvValidityUnit, tvVolumeText, tvValidityText, tvPriceText;
        Button btnBuyNow;

        tvDescription = view.findViewById(R.id.tvPackDescription);
        tvVolume = view.findViewById(R.id.tvVolume);
        tvVolumeUnit = view.findViewById(R.id.tvVolumeUnit);
        tvValidity = view.findViewById(R.id.tvValidity);
        tvValidityUnit = view.findViewById(R.id.tvValidityUnit);
        tvPrice = view.findViewById(R.id.tvPackPrice);
        // title and tvVolumeText refer to the same view, and textView on the next assignment is
        // the buy button itself.
        final TextView title = tvVolumeText = view.findViewById(R.id.tvVolumeText);
        tvValidityText = view.findViewById(R.id.tvValidityText);
        tvPriceText = view.findViewById(R.id.tvPriceText);
        final TextView textView = btnBuyNow = view.findViewById(R.id.btnBuyNow);
        if (isSubscribe) {
            textView.setText(getString(R.string.subscribe));
        }
        title.setText(getActivity().getResources().getString(R.string.volume) + " :");
        tvValidityText.setText(getActivity().getResources().getString(R.string.validity) + " :");
        tvPriceText.setText(getActivity().getResources().getString(R.string.price) + " :");

        if (!TextUtils.isEmpty(pack.getOfferName())) {
            tvDescription.setText(getActivity().getResources().getString(R.string.you_are_buying,pack.getOfferName()));
        }
        // Volume text is decided in layers: the formatted number first, where a null from the
        // helper falls back to the raw value's toString. A non-empty pack-volume string then
        // replaces it.
        if (pack.getOfferVolume() != null) {
            Integer offerVolume = VolumeFormatter.toIntegerIfWhole(pack.getOfferVolume());

            if (offerVolume != null) {
                tvVolume.setText(offerVolume.toString());
            } else {
                tvVolume.setText(pack.getOfferVolume().toString());
            }

            if (!TextUtils.isEmpty(pack.getOfferPackVolume())) {
                tvVolume.setText(pack.getOfferPackVolume());
            }

            if (!TextUtils.isEmpty(pack.getOfferVolumeUnit())) {
                tvVolumeUnit.setText(" " + pack.getOfferVolumeUnit());
            }
        }
        // Runs even when the numeric volume is null, and it overrides everything above. A non-null
        // but empty pack volume therefore blanks both the volume and its unit.
        if (pack.getOfferPackVolume() != null) {
            tvVolume.setText(pack.getOfferPackVolume());
            tvVolumeUnit.setText("");
        }

        if (pack.getOfferValidity() != null) {
            tvValidity.setText(pack.getOfferValidity().toString());
            if (!TextUtils.isEmpty(pack.getOfferValidityUnit())) {
                tvValidityUnit.setText(" " + pack.getOfferValidityUnit());
            }
        }

        // Price appears only when both price and currency exist, with the number bold and the
        // currency plain. The FROM_HTML_MODE_COMPACT overload only exists on API 24 and up, so
        // older devices use the one-argument form.
        if (pack.getOfferPrice() != null && !TextUtils.isEmpty(pack.getOfferCurrency())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPrice.setText(Html.fromHtml("<b>" +VolumeFormatter.formatNumber(pack.getOfferPrice()) + "</b> " + pack.getOfferCurrency(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPrice.setText(Html.fromHtml("<b>" + VolumeFormatter.formatNumber(pack.getOfferPrice())+ "</b> " + pack.getOfferCurrency()));
            }
        }

        // The dialog is shown before its listeners are attached. The listeners capture this final
        // reference to close it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(view)
                .setCancelable(true)
                .show();

        view.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.btnBuyNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the activity says it cannot proceed, the click does nothing and the dialog
                // stays open.
                if(baseActivity!=null && !baseActivity.canProceed()){
                    return;
                }

                dialog.dismiss();
                // Every argument comes from the pack except the MSISDN, which the activity
                // supplies; the offer id is passed in two positions.
                presenter.buyPack(pack, pack.getId(), pack.getOfferId(), baseActivity.getMsisdn(), pack.isSpecial(), pack.getOfferPrice(), pack.getOfferId());
            }
        });
    }

    /**
     * Informational only: both the close icon and the switch-plan button just dismiss it.
     */
    private void showSwitchPlanDialog(String title, String message) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(view)
                .setCancelable(true)
                .show();


        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvDescription.setText(message);

        view.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlike showSwitchPlanDialog, either control also refreshes the balance and navigates back
     * after dismissing.
     */
    private void showSwitchPlanDialogWithRefresh(String title, String message) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(view)
                .setCancelable(true)
                .show();


        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvDescription.setText(message);

        view.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                baseActivity.refreshBalance();
                goBack();
            }
        });

        view.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                baseActivity.refreshBalance();
                goBack();

            }
        });
    }

    @Override
    public void onBuyPackResult(Pack pack, BuyPack buyPackResponse, String msisdn, Double offerPrice, String offerId) {
        if (isAdded()) {
            if (getView() == null) return;
            // Cleared before the outcome is checked, so both success and failure drop the pending
            // purchase, but only while the fragment is attached with a view.
            baseActivity.setPendingPurchase(null);
            // Success means a non-null response whose data carries an attribute; anything else is
            // logged as Failed.
            if (buyPackResponse != null && buyPackResponse.getData().getAttribute() != null) {
                Bundle params = new Bundle();
                params.putString("Status", "Success");
                AnalyticsTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "Buy_Pack");

                // The same Bundle is reused, so the purchase event also carries Status=Success
                // next to these fields, and the currency is fixed to MMK.
                params.putString("fb_content_type", "Buy Pack");
                params.putString("fb_currency", "MMK");
                params.putString("fb_content_id", offerId);

                AnalyticsTracker.logPurchase(getAnalyticsContext(), getScreenName(), params, "MMK", offerPrice, "Buy_Pack_ViewBuy_Pack_Purchase");


                // The follow-up dialog needs both title and message. Without them a successful
                // purchase shows nothing beyond the analytics calls.
                if (!TextUtils.isEmpty(buyPackResponse.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(buyPackResponse.getData().getAttribute().getMessage())) {
                    showSwitchPlanDialogWithRefresh(buyPackResponse.getData().getAttribute().getTitle(), buyPackResponse.getData().getAttribute().getMessage());
                }
            } else {
                Bundle params = new Bundle();
                params.putString("Status", "Failed");
                AnalyticsTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "Buy_Pack");
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (isAdded()) {
            if (getView() == null) return;

            // A null or empty message falls back to the generic failure string, so the user always
            // gets a toast.
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.str_failed), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onSwitchPlanRequired(String title, String message) {
        if (isAdded()) {
            if (getView() == null) return;


            // If either text is empty the request is dropped silently and no dialog appears.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
                showSwitchPlanDialog(title, message);
            }

        }
    }

    @Override
    public void showPacks(ArrayList packs) {
        if (isAdded()) {

            if (getView() == null) return;


            // The adapter is created once. Later calls only replace its data, and the current list
            // view is bound to it and made visible on every result.
            if(adapter==null){
                adapter = new PacksListAdapter(getActivity(), new PacksListAdapter.ActionListener() {
                    @Override
                    public void onActionClick(Pack pack) {
                        // Action clicks on a list item only write a log line.
                        AppLogger.logTaggedText("PacksListAdapter","onRecyclerViewActionClick");
                    }

                    @Override
                    public void onBuyClick(Pack pack) {
                        // Items from this list always open the dialog in buy mode, never
                        // subscribe.
                        showBuyPackDialog(pack, "other", false);
                    }
                });
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setPacks(packs);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setView must come before loadMyFavourites so the presenter has a view to deliver results
        // to.
        presenter = new PackPresenter(baseActivity);
        this.presenter.setView(this);

        // recyclerView was assigned in onViewCreated, which runs before this method.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        this.presenter.loadMyFavourites();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fav;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because the toolbar may be shared with other screens. The
        // title set here repeats the one from onViewCreated.
        setToolbarTitle(getResources().getString(R.string.my_favourites));
        showToolbar(true);
        showBackButton(true);
        showTitle(true);
    }

    @Override
    public void onViewCreated(@NonNull View v,@Nullable Bundle savedInstanceState) {
        // The binding is local, so recyclerView is the only view this fragment keeps a reference
        // to.
        super.onViewCreated(v, savedInstanceState);

        // Initialize view binding
        FragmentMyFavBinding binding = FragmentMyFavBinding.bind(v);

        // Assign views from binding
        this.recyclerView = binding.recyclerView;

        // Configure toolbar using ToolbarBinder
        ToolbarBinder.create(this, binding.toolbar)
                .setTitle(getString(R.string.my_favourites));
    }
}
