/*
 * Shows the outstanding last-month bill on the bills screen and links to bill download, payment
 * history and top-up pages in the store. onViewCreated binds the three bill views and the click
 * handlers. onActivityCreated, which runs after it, then fills the bill section from dataManager's
 * cached home balance. Each link is a store URI with pop2home=false, opened through the Navigation
 * controller of the tapped view.
 */
package mm.cws.telenor.app.mvp.view.menu.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import mm.cws.telenor.app.mvp.model.balance.HomeBalanceDataAttributeLastMonthBill;

import unnamed.MvpBaseFragment;
import androidx.navigation.Navigation;
import unnamed.PayBillBinding;
import unnamed.LayoutIds3;
import unnamed.AppBarBinder;
import unnamed.StoreUtilsKt;
import unnamed.AppExtensionsKt;
import unnamed.StringResourceIds;

public class BillFragment extends MvpBaseFragment {

    /**
     * Bound in onViewCreated. The container keeps its layout visibility unless a last-month bill
     * exists.
     */
    RelativeLayout billContainer;
    TextView billTitle;
    TextView billAmount;

    private void onBillClick(View view) {
        // The pay button does nothing unless the home balance chain down to getLastMonthBill is
        // non-null, the same condition that makes the bill section visible.
        if (this.dataManager.getHomeBalance() != null && this.dataManager.getHomeBalance().getData() != null
                && this.dataManager.getHomeBalance().getData().getAttribute() != null) {
            if (this.dataManager.getHomeBalance().getData().getAttribute().getLastMonthBill() != null) {
                // Example: the builder adds path "topup" and pop2home=false, and the NavController
                // resolves the URI as a deep link.
                Navigation.findNavController(view).navigate(StoreUtilsKt.buildStoreUri((uriBuilder) -> {
                    uriBuilder.appendPath("topup");
                    uriBuilder.appendQueryParameter("pop2home", "false");
                    return Unit.INSTANCE;
                }));
            }
        }

    }

    private void showLastMonthBill() {
        // Each level of the balance chain is checked for null, so a missing piece leaves the bill
        // section untouched.
        if (this.dataManager.getHomeBalance() != null && this.dataManager.getHomeBalance().getData() != null
                && this.dataManager.getHomeBalance().getData().getAttribute() != null) {
            if ((this.dataManager.getHomeBalance().getData().getAttribute().getLastMonthBill() != null)) {
                HomeBalanceDataAttributeLastMonthBill lastMonthBill = this.dataManager.getHomeBalance().getData().getAttribute().getLastMonthBill();
                this.billContainer.setVisibility(View.VISIBLE);
                // An empty title keeps the text from the layout.
                if (!TextUtils.isEmpty(lastMonthBill.getTitle())) {
                    this.billTitle.setText(lastMonthBill.getTitle());
                }
                // Amount and currency are joined with a space. Example: amount 15000 with currency
                // "MMK" gives "15000 MMK"; a null amount with no currency gives " Ks", leading
                // space included.
                String text = "";

                if (lastMonthBill.getAmount() != null) {
                    text = lastMonthBill.getAmount().toString();
                }
                if (!TextUtils.isEmpty(lastMonthBill.getCurrency())) {
                    text = text + " " + lastMonthBill.getCurrency();
                } else {
                    text = text + " Ks";
                }
                this.billAmount.setText(text);
            }

        }
    }

    private void onDownloadClick(View view) {
        Navigation.findNavController(view).navigate(StoreUtilsKt.buildStoreUri((uriBuilder) -> {
            // Two path segments give bills/download on the store URI; the payment-history link
            // below follows the same shape.
            uriBuilder.appendPath("bills").appendPath("download");
            uriBuilder.appendQueryParameter("pop2home", "false");
            return Unit.INSTANCE;
        }));
    }

    private void onPaymentHistoryClick(View view) {
        Navigation.findNavController(view).navigate(StoreUtilsKt.buildStoreUri((uriBuilder) -> {
            uriBuilder.appendPath("bills").appendPath("payment-history");
            uriBuilder.appendQueryParameter("pop2home", "false");
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the bill views are already bound.
        this.showLastMonthBill();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setToolbarTitle(this.getActivity().getResources().getString(StringResourceIds.bills));
        this.setToolbarVisible(true);
        this.setBackButtonVisible(true);
        this.setTitleVisible(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PayBillBinding binding = PayBillBinding.bind(view);
        this.billContainer = binding.outstandingLayout;
        this.billTitle = binding.outstandingText;
        this.billAmount = binding.outstandingAmount;
        binding.downloadBillLayout.setOnClickListener(this::onDownloadClick);
        binding.paymentHistoryLayout.setOnClickListener(this::onPaymentHistoryClick);
        binding.payBillButton.setOnClickListener(this::onBillClick);
        AppBarBinder screenBinder = AppBarBinder.create(this, binding.appBar);
        screenBinder.setTitle(this.getString(StringResourceIds.bills));
        AppExtensionsKt.interceptBackPress(this);

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_bill;
    }
}
