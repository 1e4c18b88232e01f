/*
 * Lists bill history entries and opens each bill as a PDF, downloading it into the external cache
 * only when it is not there yet. onActivityCreated builds the presenter and the list layout. Every
 * onResume then resets the presenter's retry count and requests the history with callBack, and
 * results come back through the BillHistoryView callbacks. A PDF's file name is built from the
 * preference key, bill type, number and date. Both the tap handler and the download callback build
 * the same name, so a cached file is reused instead of fetched again.
 */
package mm.cws.telenor.app.mvp.view.menu.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.bill.bill_history.BillHistory;

import retrofit2.Response;

import unnamed.AndroidUtils;
import unnamed.AppExtensionsKt;
import unnamed.AppLogger;
import unnamed.AppPacksBinding;
import unnamed.MvpBaseFragment;
import unnamed.BillHistoryAdapter;
import unnamed.BillHistoryPresenter;
import unnamed.BillHistoryView;
import unnamed.LayoutIds3;
import unnamed.AppBarBinder;
import unnamed.StringResourceIds;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class BillHistoryFragment extends MvpBaseFragment implements BillHistoryView {
    BillHistoryAdapter adapter;
    BillHistoryPresenter presenter;
    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * Passed to getBillHistory. goForward requests the history again with this same callback, but
     * only while the fragment still has a view. The maintenance and remote-failure hooks do
     * nothing.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            if (isAdded() && getView() != null) {

                BillHistoryFragment.this.presenter.getBillHistory(this);
            }
        }

        @Override
        public void onMaintananceModeOn() {

        }

        @Override
        public void onMaintananceModeOff() {

        }

        @Override
        public void onRemoteFailed() {

        }
    };

    /**
     * A new adapter is built for each result and replaces the previous one in the RecyclerView.
     */
    private void setupAdapter(BillHistory billHistories) {
        this.adapter = new BillHistoryAdapter(getActivity(), new BillHistoryAdapter.OnBillDownloadListener() {
            @Override
            public void onDownload(String billNo, String billType, String billDate) {

                try {
                    // Example: prefKey "k", billType "A", billNo "7" and billDate "D" give
                    // k_A7_D.pdf in the external cache, with no separator between type and number.
                    // An existing file opens at once and skips the download.
                    File localFile = new File(getActivity().getExternalCacheDir(), dataManager.getPrefKey() + "_" + billType + billNo + "_" + billDate + ".pdf");
                    if (localFile.exists()) {
                        AndroidUtils.viewFile(getActivity(), localFile);
                        return;
                    }
                } catch (Exception exc) {
                    // A failure while checking is only logged, and the download below still runs.
                    AppLogger.logTaggedText("onDownloadClick", exc.getMessage());
                    AppLogger.logThrowable(exc);
                }
                presenter.downloadBillHistory(billNo, billType, billDate);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setItems(billHistories.getData().getAttribute());
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showBillHistory(BillHistory billHistory) {
        if (isAdded() && this.getView() != null) {
            // An empty attribute list shows the empty view instead of the list; a non-empty one
            // rebuilds the adapter.
            if (!billHistory.getData().getAttribute().isEmpty()) {
                this.emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                this.setupAdapter(billHistory);
            } else {
                this.recyclerView.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBillHistoryDownloaded(String billNo, String billType, String billDate, Response response) {
        if (isAdded() && this.getView() != null) {
            File pdfFile = null;
            BufferedSink sink = null;
            try {
                // Writes the body into the file the download listener checks. The body is closed
                // in finally even when writing fails; a partly written file is removed.
                pdfFile = new File(this.getActivity().getExternalCacheDir(), dataManager.getPrefKey() + "_" + billType + billNo + "_" + billDate + ".pdf");
                sink = Okio.buffer(Okio.sink(pdfFile));
                sink.writeAll(((ResponseBody) response.body()).source());
                sink.close();
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                if (sink != null) {
                    try {
                        sink.close();
                    } catch (Exception ignored) {
                    }
                }
                if (pdfFile != null) {
                    pdfFile.delete();
                }
            } finally {
                ((ResponseBody) response.body()).close();
            }
            // The name is rebuilt exactly as in the write above. The file exists only if the write
            // finished, and then it opens right away; after a failed write nothing is shown.
            try {
                File localFile = new File(getActivity().getExternalCacheDir(), dataManager.getPrefKey() + "_" + billType + billNo + "_" + billDate + ".pdf");
                if (localFile.exists()) {
                    AndroidUtils.viewFile(getActivity(), localFile);
                    return;
                }
            } catch (Exception exc) {
                AppLogger.logTaggedText("onDownloadClick", exc.getMessage());
                AppLogger.logThrowable(exc);
            }
        }
    }

    @Override
    public void showDownloadError(String errType) {
        if (isAdded() && this.getView() != null) {
            // A message from the server is shown as it is; an empty or null one falls back to the
            // generic retry text.
            if (!TextUtils.isEmpty(errType)) {
                Toast.makeText(this.getActivity(), errType, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.getActivity(), this.getString(StringResourceIds.str_something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showBillHistoryError() {
        // Errors end in the same state as an empty result: list hidden, empty view shown.
        if (isAdded() && this.getView() != null) {
            recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, before onResume uses it. setupRecyclerView needs the
        // RecyclerView bound in onViewCreated, which runs earlier.
        this.presenter = new BillHistoryPresenter(dataManager);
        this.presenter.setView(this);
        this.setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setToolbarTitle(this.getActivity().getResources().getString(StringResourceIds.bills));
        this.setToolbarVisible(true);
        this.setBackButtonVisible(true);
        this.setTitleVisible(true);
        // Each resume starts a fresh request with the retry count reset, so the list reloads
        // whenever the screen comes back.
        this.presenter.resetRetryCount();
        this.presenter.getBillHistory(callBack);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppPacksBinding binding = AppPacksBinding.bind(view);
        // The empty view is the root of the included empty-state layout, toggled against the list.
        this.emptyView = binding.emptyState.getRoot();
        this.recyclerView = binding.rvList;
        AppBarBinder screenBinder = AppBarBinder.create(this, binding.llAppbar);
        screenBinder.setTitle(this.getString(StringResourceIds.bills));
        AppExtensionsKt.interceptBackPress(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_bill_history;
    }
}
