/*
 * Shows a payment history screen: a header with title, date range and yearly total above a
 * vertical list of entries, or an empty view when there is nothing to list. The presenter is
 * created in onActivityCreated and loads data on every onResume. Results come back through
 * showPaymentHistory and showEmptyState, which switch between the content layout with its list and
 * the empty view. The callBack field is handed to the presenter, and its goForward triggers
 * another load through it while the view still exists.
 */
package mm.cws.telenor.app.mvp.view.menu.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.bill.payment_history.PaymentHistory;

import unnamed.AndroidUtils;
import unnamed.AppExtensionsKt;
import unnamed.MvpBaseFragment;
import unnamed.LayoutIds3;
import unnamed.PaymentHistoryAdapter;
import unnamed.PaymentHistoryBinding;
import unnamed.PaymentHistoryPresenter;
import unnamed.PaymentHistoryView;
import unnamed.StringResourceIds;
import unnamed.ToolbarBinder;

public class PaymentHistoryFragment extends MvpBaseFragment implements PaymentHistoryView {

    /**
     * Replaced by a new instance each time a non-empty history is shown, so it only ever holds the
     * latest list.
     */
    PaymentHistoryAdapter adapter;

    /**
     * Created in onActivityCreated; onResume relies on it already being set when it calls
     * loadBillHistory.
     */
    PaymentHistoryPresenter presenter;

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_payment_history;
    }

    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView fromLabel;
    private TextView fromValue;
    private TextView toLabel;
    private TextView toValue;
    private TextView totalLabel;
    private TextView totalValue;
    private LinearLayout contentLayout;
    private View emptyView;

    /**
     * Passed to the presenter with each load; goForward asks the presenter to load again with this
     * same callback, and the other three signals do nothing here.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {

            // Skips the reload once the fragment is detached or its view is gone, since the result
            // would otherwise be written into views that no longer exist.
            if(isAdded() && getView() != null){

                presenter.loadBillHistory(this);
            }
        }

        @Override
        public void onRemoteFailed() {

        }

        @Override
        public void onMaintananceModeOn() {

        }

        @Override
        public void onMaintananceModeOff() {

        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        PaymentHistoryBinding binding = PaymentHistoryBinding.bind(view);
        recyclerView = binding.recyclerView;
        titleView = binding.titleView;
        fromLabel = binding.fromLabel;
        fromValue = binding.fromValue;
        toLabel = binding.toLabel;
        toValue = binding.toValue;
        totalLabel = binding.totalLabel;
        totalValue = binding.totalValue;
        contentLayout = binding.contentLayout;
        // The empty state is the root of an included layout and is toggled as one unit against
        // contentLayout and recyclerView.
        emptyView = binding.emptyBinding.getRoot();

        ToolbarBinder binder = ToolbarBinder.create(this, binding.toolbarBinding);
        binder.setTitle(getString(StringResourceIds.bills));

        AppExtensionsKt.interceptBackPress(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new PaymentHistoryPresenter(sessionManager);
        presenter.setView(this);
        // The layout manager is set once here; setupHistoryAdapter later only swaps adapters on
        // the same RecyclerView.
        setupLayoutManager();
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.bills));
        setBackButtonVisible(true);
        setToolbarVisible(true);
        setTitleVisible(true);

        // Resetting before the load gives each resume a fresh retry count, and the history is
        // fetched again on every resume, not just the first.
        presenter.resetRetryCount();

        presenter.loadBillHistory(callBack);
    }

    private void setupLayoutManager(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupHistoryAdapter(ArrayList list){

        adapter = new PaymentHistoryAdapter(getActivity(), new PaymentHistoryAdapter.OnItemClickListener() {
        });

        recyclerView.setAdapter(adapter);
        adapter.setItems(list);
    }

    private void bindHeader(PaymentHistory response) {

        // Each header field is written only when its value is non-empty, so a missing value leaves
        // whatever the view already showed; each label gets a trailing colon, for example the from
        // string followed by ':'.
        if (!TextUtils.isEmpty(response.getData().getTitle())) {

            titleView.setText(response.getData().getTitle());
        }

        if (!TextUtils.isEmpty(response.getData().getFrom())) {

            fromLabel.setText(getActivity().getResources().getString(StringResourceIds.from)+":");
            fromValue.setText(response.getData().getFrom());
        }

        if (!TextUtils.isEmpty(response.getData().getTo())) {

            toLabel.setText(getActivity().getResources().getString(StringResourceIds.to)+":");
            toValue.setText(response.getData().getTo());
        }

        // The total row needs both a non-empty unit and a non-null amount; if either is missing,
        // the label and value stay untouched.
        if (!TextUtils.isEmpty(response.getData().getUnit()) && response.getData().getTotalPayment() != null) {

            totalLabel.setText(getActivity().getResources().getString(StringResourceIds.total_payment_year)+":");

                // When toIntegerIfWhole returns an Integer, the total is shown through
                // formatInteger, otherwise through formatDecimal; either way the unit follows
                // after a single space.
                Integer amount = AndroidUtils.toIntegerIfWhole(response.getData().getTotalPayment());
                if(amount != null){

                    totalValue.setText(AndroidUtils.formatInteger(amount)+" "+response.getData().getUnit());

                }else{

                    totalValue.setText(AndroidUtils.formatDecimal(response.getData().getTotalPayment()) + " " + response.getData().getUnit());
                }
        }
    }

    @Override
    public void showPaymentHistory(PaymentHistory history) {

        if(isAdded() && getView() != null){

            // Content is shown only when the attribute exists and its history list has at least
            // one entry; a null attribute or an empty list falls through to the empty view.
            if(history.getData().getAttribute() != null && !history.getData().getAttribute().getHistory().isEmpty()) {

                emptyView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // The header is bound before the adapter is built, and both happen only for a
                // non-empty list.
                bindHeader(history);

                setupHistoryAdapter(history.getData().getAttribute().getHistory());

            }else{

                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showEmptyState() {
        // Same guard and same visibility switch as the empty branch of showPaymentHistory, used
        // when the presenter has no data to show at all.
        if(isAdded() && getView() != null){

            contentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
