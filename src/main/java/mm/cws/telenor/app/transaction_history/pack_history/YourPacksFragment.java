/*
 * Shows the pack part of the transaction history: a filter spinner, a list of pack entries and an
 * empty-state layout, all driven by a TransactionHistoryViewModel shared with the parent fragment.
 * onViewCreated creates the list adapter and hooks up three view-model streams. Tabs rebuild the
 * spinner, history refills the list through the selected filter's day count, and messages open a
 * dialog. Spinner selections go back to the view model as a "pack" filter. List callbacks handle
 * buy-again navigation and a confirm-then-unsubscribe dialog.
 */
package mm.cws.telenor.app.transaction_history.pack_history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.r;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.view.shop.pack_revamp.PacksRevampFragment;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem;
import mm.cws.telenor.app.transaction_history.data.model.FilterItem;
import mm.cws.telenor.app.transaction_history.data.model.TabsItem;

import unnamed.ActivityExtensions;
import unnamed.AutoClearedValue;
import unnamed.AutoClearedValueKt;
import unnamed.BaseBindingFragment;
import unnamed.ConfirmDialogBinding;
import unnamed.DataManager;
import unnamed.DialogHost;
import unnamed.DialogMessage;
import unnamed.EventLogger;
import unnamed.FilterSpinnerAdapter;
import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.HistoryFilter;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.LifecycleOwner;
import unnamed.Reflection;
import unnamed.ServicesAnalytics;
import unnamed.TransactionHistoryAdapter;
import unnamed.TransactionHistoryListener;
import unnamed.TransactionHistoryViewModel;
import unnamed.Unit;
import unnamed.ViewModelStoreOwner;
import unnamed.YourPacksBinding;
import unnamed.p55;

public final class YourPacksFragment extends BaseBindingFragment<YourPacksBinding> implements AdapterView.OnItemSelectedListener, TransactionHistoryListener {
    private final Lazy viewModel$delegate;
    /**
     * Holds the list adapter. It is set in onViewCreated and read or written only through the
     * property stored at index 0 of $$delegatedProperties.
     */
    private final AutoClearedValue historyAdapter$delegate = AutoClearedValueKt.autoCleared(this);
    static final KProperty[] $$delegatedProperties = {Reflection.f(new p55(YourPacksFragment.class, "historyAdapter", "getHistoryAdapter()Lmm/cws/telenor/app/transaction_history/TransactionHistoryAdapter;", 0))};
    public static final int $stable = 8;
    /**
     * Both public fields must be assigned before the buy-again path runs, because their getters
     * throw when a field is still null.
     */
    public ServicesAnalytics servicesAnalytics;
    public DataManager dataManager;

    public YourPacksFragment() {
        final Fragment fragment = this;
        // The view model is shared with the parent fragment, resolved lazily on first access
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                // requireParentFragment throws if this fragment has no parent, so the view model
                // can only be reached while it is nested in another fragment.
                Fragment parent = fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parent, "requireParentFragment(...)");
                return parent;
            }
        }));
        // Passing null here makes CreationExtrasProvider fall back to the parent's default extras.
        final Function0 extrasProducer = null;
        // The store, extras and factory providers all share ownerLazy, so the store, the extras
        // and the factory all come from the one parent fragment.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.b(TransactionHistoryViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(extrasProducer, ownerLazy), new ViewModelFactoryProvider(fragment, ownerLazy));
    }

    private final TransactionHistoryViewModel getViewModel() {
        return (TransactionHistoryViewModel) this.viewModel$delegate.getValue();
    }

    private final TransactionHistoryAdapter getHistoryAdapter() {
        return (TransactionHistoryAdapter) this.historyAdapter$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final void setHistoryAdapter(TransactionHistoryAdapter adapter) {
        this.historyAdapter$delegate.setValue(this, $$delegatedProperties[0], adapter);
    }

    @Override
    public YourPacksBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        YourPacksBinding binding = YourPacksBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = null;
        Object itemAtPosition = parent != null ? parent.getItemAtPosition(position) : null;
        if (itemAtPosition instanceof FilterItem) {
            item = itemAtPosition;
        }
        FilterItem filterItem = (FilterItem) item;
        if (filterItem == null) {
            return;
        }
        String key = filterItem.getKey();
        if (key != null) {
            getViewModel().applyFilter("pack", key);
        }
    }

    @Override
    public void onBuyAgain(DetailsItem item) {
        FragmentActivity activity;
        FragmentManager supportFragmentManager;
        Intrinsics.checkNotNullParameter(item, "item");
        // When the user is not logged in, or there is no activity or fragment manager, the method
        // returns before any tracking or navigation.
        if (!getDataManager().isLoggedIn() || (activity = getActivity()) == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        getServicesAnalytics().trackBuyAgain();
        EventLogger.logEvent("Usage_History_Buy_Again");
        // Flexiplan packs build a PacksRevampFragment from the pack type and id and hand it to a
        // fragment transaction on R.id.container. All other pack types go through
        // PackPurchaseFragment.
        if (Intrinsics.areEqual(item.getPackType(), "flexiplan")) {
            FragmentTransaction transaction = supportFragmentManager.s();
            transaction.b(R.id.container, PacksRevampFragment.INSTANCE.newInstance(item.getPackType(), item.getPackId()));
            transaction.g(null);
            transaction.i();
            return;
        }
        // The callback refreshes the host activity after a purchase completes, but only if the
        // fragment is still attached to one.
        PackPurchaseFragment.Companion.show$default(PackPurchaseFragment.Companion, supportFragmentManager, item.getPackType(), false, 1, item.getPackId(), null, null, false, null, null, new PackPurchaseFragment.PackPurchaseCallBack() {
            @Override
            public void onPurchaseCompleted() {
                FragmentActivity activity2 = YourPacksFragment.this.getActivity();
                if (activity2 != null) {
                    ActivityExtensions.refresh(activity2, true);
                }
            }
        }, null, null, null, null, null, null, 130020, null);
    }

    @Override
    public void onUnsubscribeClick(DetailsItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        showUnsubscribeDialog(item);
    }

    /**
     * Builds a confirm dialog whose message is the unsubscribe text, a space and the pack name.
     * Close only dismisses the dialog. Confirm dismisses it first and then asks the view model to
     * unsubscribe, which happens only when the pack id is non-null; a null id just closes the
     * dialog.
     */
    private final void showUnsubscribeDialog(final DetailsItem item) {
        ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).b(true).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        binding.tvTitle.setText(getString(R.string.unsubscribe));
        binding.tvMessage.setText(getString(R.string.unsubscribe_rate_cutter_confirm) + ' ' + item.getPackName());
        binding.tvBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                dialog.dismiss();
            }
        });
        binding.tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                dialog.dismiss();
                String packId = item.getPackId();
                if (packId != null) {
                    YourPacksFragment.this.getViewModel().unsubscribe(packId);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Returns null when the spinner has no FilterSpinnerAdapter yet, for example before the first
     * tabs arrive. onHistoryChanged then treats that as "no days" and passes -1 on.
     */
    private final FilterItem getSelectedFilter() {
        FilterSpinnerAdapter spinnerAdapter;
        Spinner spinner = ((YourPacksBinding) getBinding()).spinner;
        SpinnerAdapter adapter = spinner.getAdapter();
        FilterItem filterItem = null;
        if (adapter instanceof FilterSpinnerAdapter) {
            spinnerAdapter = (FilterSpinnerAdapter) adapter;
        } else {
            spinnerAdapter = null;
        }
        if (spinnerAdapter != null) {
            filterItem = (FilterItem) spinnerAdapter.getItem(spinner.getSelectedItemPosition());
        }
        return filterItem;
    }

    /**
     * Rebuilds the spinner on every tabs update with a new adapter over the given filters. With an
     * empty list the layout is hidden (View.GONE) and otherwise shown (View.VISIBLE). Tapping
     * anywhere on the surrounding layout forwards the click to the spinner. The selection listener
     * is attached before the adapter and the selection are set. A null selectedIndex leaves the
     * spinner at whatever position the new adapter starts at.
     */
    private final void showTabs(List<FilterItem> tabs, Integer selectedIndex) {
        View layoutSpinner = ((YourPacksBinding) getBinding()).layoutSpinner;
        Intrinsics.checkNotNullExpressionValue(layoutSpinner, "layoutSpinner");
        layoutSpinner.setVisibility(tabs.isEmpty() ? 8 : 0);
        ((YourPacksBinding) getBinding()).layoutSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((YourPacksBinding) YourPacksFragment.this.getBinding()).spinner.performClick();
            }
        });
        ((YourPacksBinding) getBinding()).spinner.setOnItemSelectedListener(this);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        FilterSpinnerAdapter spinnerAdapter = new FilterSpinnerAdapter(requireContext, R.layout.item_spinner_trans_history_date, tabs);
        ((YourPacksBinding) getBinding()).spinner.setAdapter((SpinnerAdapter) spinnerAdapter);
        if (selectedIndex != null) {
            ((YourPacksBinding) getBinding()).spinner.setSelection(selectedIndex.intValue());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setHistoryAdapter(new TransactionHistoryAdapter());
        getHistoryAdapter().setListener(this);
        ((YourPacksBinding) getBinding()).rvHistory.setAdapter(getHistoryAdapter());
        r<TabsItem> tabsLiveData = getViewModel().getTabs();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        tabsLiveData.i(viewLifecycleOwner, new FunctionObserver(new Function1<TabsItem, Unit>() {
            @Override
            public Unit invoke(TabsItem tabsItem) {
                onTabsChanged(tabsItem);
                return Unit.INSTANCE;
            }

            public final void onTabsChanged(TabsItem tabsItem) {
                List<FilterItem> filters;
                // Null tabs or a null filter list are ignored, so the spinner keeps its previous
                // state.
                if (tabsItem != null && (filters = tabsItem.getFilters()) != null) {
                    YourPacksFragment.this.showTabs(filters, tabsItem.getSelectedIndex());
                }
            }
        }));
        r<Map<String, List<DetailsItem>>> filterLiveData = getViewModel().getHistory();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        filterLiveData.i(viewLifecycleOwner2, new FunctionObserver(new Function1<Map<String, List<DetailsItem>>, Unit>() {
            @Override
            public Unit invoke(Map<String, List<DetailsItem>> map) {
                onHistoryChanged(map);
                return Unit.INSTANCE;
            }

            // The day count comes from the spinner's current item at the moment history arrives.
            // For example, a selected filter with 30 days gives HistoryFilter(30), while no
            // selection or null days gives HistoryFilter(-1). Only entries under the "pack" key
            // are kept, and each is tested with HistoryFilter.matches.
            public final void onHistoryChanged(Map<String, List<DetailsItem>> map) {
                FilterItem selectedFilter = YourPacksFragment.this.getSelectedFilter();
                Integer days;
                int intValue;
                if (selectedFilter != null && (days = selectedFilter.getDays()) != null) {
                    intValue = days.intValue();
                } else {
                    intValue = -1;
                }
                HistoryFilter filter = new HistoryFilter(intValue);
                List<DetailsItem> list;
                ArrayList<DetailsItem> filtered;
                // A null map or a missing "pack" entry gives a null list. That list is still
                // submitted, and the empty layout then stays visible just as it does for an empty
                // result.
                if (map != null && (list = map.get("pack")) != null) {
                    filtered = new ArrayList<>();
                    for (DetailsItem detailsItem : list) {
                        if (filter.matches(detailsItem)) {
                            filtered.add(detailsItem);
                        }
                    }
                } else {
                    filtered = null;
                }
                YourPacksFragment.this.getHistoryAdapter().submitList(filtered);
                View root = ((YourPacksBinding) YourPacksFragment.this.getBinding()).layoutEmpty.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The empty state is shown only when no pack matches the filter
                root.setVisibility(filtered != null && !filtered.isEmpty() ? 8 : 0);
            }
        }));
        r<DialogMessage> messageLiveData = getViewModel().getMessage();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        messageLiveData.i(viewLifecycleOwner3, new FunctionObserver(new Function1<DialogMessage, Unit>() {
            @Override
            public Unit invoke(DialogMessage message) {
                onMessageChanged(message);
                return Unit.INSTANCE;
            }

            public final void onMessageChanged(DialogMessage message) {
                // Null messages are skipped, so clearing the message in the view model does not
                // open an empty dialog.
                if (message != null) {
                    DialogHost.DefaultImpls.showDialog$default(YourPacksFragment.this, message.getTitle(), message.getMessage(), false, null, null, 28, null);
                }
            }
        }));
    }

    /**
     * Throws an uninitialized-property exception when dataManager was never assigned, so the
     * trailing return null is never reached.
     */
    public final DataManager getDataManager() {
        DataManager manager = this.dataManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataManager");
        return null;
    }

    /**
     * Like getDataManager, this throws instead of returning null when servicesAnalytics is unset.
     */
    public final ServicesAnalytics getServicesAnalytics() {
        ServicesAnalytics analytics = this.servicesAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("servicesAnalytics");
        return null;
    }
}
