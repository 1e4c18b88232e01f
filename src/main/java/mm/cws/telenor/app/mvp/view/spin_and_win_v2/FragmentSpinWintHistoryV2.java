/*
 * Shows the user's spin-and-win instant-win history. The list is read from a local
 * SpinWinV2HistoryRepository as LiveData and refreshed through SpinWinHistoryPresenter. Setup
 * clears the local store when the config asks for it, then observes the history for the configured
 * order and msisdn. Each change records the list, derives the first and last epoch, shows the rows
 * and may ask the presenter for history between those epochs. onInstantHistoryLoaded stamps each
 * result row with the msisdn, clears the adapter and inserts the rows into the same repository the
 * observer reads. onInstantWinPlayed resets the adapter and reloads, asking for the scroll
 * position to be restored.
 */
package mm.cws.telenor.app.mvp.view.spin_and_win_v2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ch.InstantWinHistoryAdapter;

import dn.Logger;

import java.util.List;

import jd.JsonSerializer;

import lk.EndlessScrollListener;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.spinwin_v2.InstantWinSpinWinV2;
import mm.cws.telenor.app.mvp.model.spinwin_v2.SpinWinV2HistoryRepository;
import mm.cws.telenor.app.mvp.model.spinwin_v2.SpinWinV2InstantHistory;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

import nl.SpinWinHistoryView;

import wj.SpinWinHistoryPresenter;

public class FragmentSpinWintHistoryV2 extends MvpBaseFragment implements SpinWinHistoryView
        , EndlessScrollListener.OnLoadMoreListener {

    SpinWinHistoryPresenter presenter;

    @BindView(R.id.recyclerViewDartHistory)
    RecyclerView recyclerViewDartHistory;

    private final String tag = "FragmentDartHistoryV2";
    EndlessScrollListener scrollListener;

    private InstantWinHistoryAdapter historyAdapter;

    boolean active = true;
    /**
     * Both epochs start at 0, so a load requested while nothing has been stored yet sends 0 and 0.
     */
    private Long lastEpoch = 0L;
    private Long firstEpoch = 0L;
    SpinWinV2HistoryRepository repository;
    List<InstantWinSpinWinV2> instantWinList;
    /**
     * Size of the last list given to the adapter; used as the scroll target when restoreScroll is
     * set.
     */
    int itemCount = 0;
    /**
     * In the non-empty branch of the observer, this limits the presenter call to once per fragment
     * instance. The empty branch sets it but does not check it.
     */
    private boolean secondApiCalled = false;
    /**
     * Set by onInstantWinPlayed and cleared by the next showInstantWinHistory after it scrolls.
     */
    private boolean restoreScroll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spin_win_v2_history;
    }

    public static FragmentSpinWintHistoryV2 newInstance() {
        FragmentSpinWintHistoryV2 fragment = new FragmentSpinWintHistoryV2();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new SpinWinHistoryPresenter<>(userSession);
        presenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerViewDartHistory.setLayoutManager(manager);
        recyclerViewDartHistory.setNestedScrollingEnabled(false);

        scrollListener = new EndlessScrollListener(manager, this);
        recyclerViewDartHistory.l(scrollListener);

        repository = new SpinWinV2HistoryRepository(getActivity());
        // The local store is wiped only when the config value is newer than the one the session
        // last saved. For example, config 5 against a stored 3 deletes all rows and saves 5; on
        // the next visit 5 > 5 is false, so nothing is deleted.
        if (userSession.getConfig() != null && userSession.getConfig().getSpinCacheClearV2() != null &&
                userSession.getConfig().getSpinCacheClearV2() > userSession.getLastCacheClear()) {
            userSession.setLastCacheClear(userSession.getConfig().getSpinCacheClearV2());
            Logger.log("getSpinCacheClearV2", "Delete All");
            repository.deleteAll();
            userSession.setSpinDataAvailable(true);
        }

        // Without a config or an order value, no observer is registered and the list stays empty.
        if (userSession.getConfig() != null && userSession.getConfig().getSpinDataOrderV2() != null) {
            LiveData<List<InstantWinSpinWinV2>> data = repository.getAllHistory(userSession.getConfig().getSpinDataOrderV2(), userSession.getMsisdn());
            // Observed with the fragment's view lifecycle as owner, so the observer is removed
            // when this fragment's view is gone. The isAdded and getView check guards each call.
            data.observe(getViewLifecycleOwner(), new Observer<List<InstantWinSpinWinV2>>() {
                @Override
                public void onChanged(List<InstantWinSpinWinV2> spinWinV2InstantHistories) {
                    if (isAdded() && getView() != null) {
                        Logger.log("FragmentDartHistoryV2-onChanged", new JsonSerializer().toJson(spinWinV2InstantHistories));

                        if (spinWinV2InstantHistories != null && !spinWinV2InstantHistories.isEmpty()) {
                            Logger.log("FragmentDartHistoryV2- size", "" + spinWinV2InstantHistories.size());
                            Logger.log("FragmentDartHistoryV2", "Call API 1");
                            setInstantWinList(spinWinV2InstantHistories);
                            // The configured order tells setFirstAndLastEpoch which end of the
                            // list holds which bound.
                            setFirstAndLastEpoch(userSession.getConfig().getSpinDataOrderV2());
                            showInstantWinHistory(spinWinV2InstantHistories);
                            // The server is asked only if the session records an instant play.
                            // Stored rows are shown first, so the screen is not empty while that
                            // request runs.
                            if (userSession.isSpinWinV2InstantPlayed() && !secondApiCalled) {
                                Logger.log("FragmentDartHistoryV2", "Call API 2");
                                secondApiCalled = true;
                                presenter.loadHistory(firstEpoch, lastEpoch);
                            }
                        } else {
                            if (userSession.isSpinWinV2InstantPlayed()) {
                                secondApiCalled = true;
                                presenter.loadHistory(firstEpoch, lastEpoch);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getResources().getString(R.string.history));
        showHomeButton(true);
        showToolbar(true);
        showBackButton(true);
    }

    @Override
    public void onInstantHistoryLoaded(SpinWinV2InstantHistory history) {
        if (isAdded() && getView() != null) {

            if (history != null && history.getData() != null) {
                if (history.getData().getAttribute().getInstantWin() != null && !history.getData().getAttribute().getInstantWin().isEmpty()) {
                    userSession.setSpinDataAvailable(true);
                    // Each returned row is given the current msisdn, the same value getAllHistory
                    // is queried with, before being stored.
                    for (int i = 0; i < history.getData().getAttribute().getInstantWin().size(); i++) {
                        history.getData().getAttribute().getInstantWin().get(i).setMsisdn(userSession.getMsisdn());
                    }
                    // The adapter is emptied before the insert, so the next list it shows replaces
                    // the rows instead of being added to them.
                    if (historyAdapter != null)
                        historyAdapter.clearItems();
                    repository.insertTask(history.getData().getAttribute().getInstantWin());
                } else {
                    // An empty or missing result marks spin data as unavailable in the session; a
                    // non-empty one marks it available.
                    userSession.setSpinDataAvailable(false);
                }
            } else {
                userSession.setSpinDataAvailable(false);
            }

            // The endless scroll listener is reset after every result, including empty ones, so it
            // can ask for more again.
            scrollListener.reset();
        }
    }

    @Override
    public void onInstantWinPlayed() {
        Logger.log("getIsSpinWinV2InstantPlayed", "" + userSession.isSpinWinV2InstantPlayed());
        if (active) {
            // Nothing happens unless the session records an instant play. The reload uses the
            // current epoch bounds, and restoreScroll makes the next showInstantWinHistory jump
            // back to itemCount.
            if (userSession.isSpinWinV2InstantPlayed()) {
                if (historyAdapter != null) {
                    historyAdapter.resetItems();
                }
                restoreScroll = true;
                presenter.loadHistory(firstEpoch, lastEpoch);
            }
        }
    }

    /**
     * With viewStrategy 0 the first element gives firstEpoch and the last gives lastEpoch; any
     * other value swaps them. For example, epochs [100, 200, 300] give 100 to 300 with 0, and 300
     * to 100 otherwise. A null or empty list keeps the previous bounds.
     */
    private void setFirstAndLastEpoch(int viewStrategy) {
        if (instantWinList != null && !instantWinList.isEmpty()) {

            if (viewStrategy == 0) {
                firstEpoch = instantWinList.get(0).getEpoch();
                lastEpoch = instantWinList.get(instantWinList.size() - 1).getEpoch();
            } else {
                lastEpoch = instantWinList.get(0).getEpoch();
                firstEpoch = instantWinList.get(instantWinList.size() - 1).getEpoch();
            }

            Logger.log("FragmentDartHistoryV2- setFirstAndLastID", firstEpoch + " - " + lastEpoch);
        }
    }

    private void setInstantWinList(List<InstantWinSpinWinV2> instantWinList) {
        this.instantWinList = instantWinList;
    }

    private void showInstantWinHistory(List<InstantWinSpinWinV2> instantWinList) {
        Logger.log("History", "showInstantWinHistory");
        if (active) {

            // A single adapter is created lazily and reused across updates, though it is set on
            // the RecyclerView again on every call.
            if (historyAdapter == null) {
                historyAdapter = new InstantWinHistoryAdapter(getActivity());
            }
            recyclerViewDartHistory.setAdapter(historyAdapter);
            // The scroll runs before itemCount is updated below, so it uses the size of the
            // previously shown list.
            if (restoreScroll) {
                recyclerViewDartHistory.j1(itemCount);
                restoreScroll = false;
            }

            // A null or empty list keeps the adapter's current items and itemCount.
            if (instantWinList != null && !instantWinList.isEmpty()) {
                itemCount = instantWinList.size();
                historyAdapter.setItems(instantWinList, userSession.getLocale());
            }

        }
    }
}
