/*
 * Shows postpaid plans in a vertical list and opens a plan details screen when a plan is tapped or
 * when a stored deep link carries a plan id. The lifecycle calls onViewCreated first, which binds
 * the list and toolbar. onActivityCreated then creates the presenter, attaches this fragment to
 * it, sends a "Postpaid_Plan_View" analytics event and requests plans with the shared callback.
 * showPostpaid and showError are this fragment's view callbacks, and showPostpaid also replays any
 * deep link held by the session manager.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.a;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.shop.postpaid.ShopPostpaid;
import mm.cws.telenor.app.mvp.model.shop.postpaid.ShopPostpaidDataAttribute;

import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.LayoutIds3;
import unnamed.PostpaidPlanAdapter;
import unnamed.ResourceIds;
import unnamed.AppBarBinder;
import unnamed.ShopPostpaidBinding;
import unnamed.ShopPostpaidPresenter;
import unnamed.ShopPostpaidView;
import unnamed.StringResourceIds;

public class ShopPostpaidFragment extends MvpBaseFragment implements ShopPostpaidView {
    private ShopPostpaidPresenter presenter;

    private PostpaidPlanAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_shop_postpaid;
    }

    /**
     * Depends on recyclerView having been assigned in onViewCreated, which runs before
     * onActivityCreated calls this method.
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Handles a "postpaid" deep link, opening the plan details when an id is given.
     */
    public void handleDeepLink(Uri uri) {
        AppLogger.logTaggedText("deeplink", "processDeepLinkUri"+uri.getLastPathSegment());

        // String.valueOf turns a null last segment into "null", so the switch does not throw.
        // Segments other than "postpaid" are ignored.
        switch (String.valueOf(uri.getLastPathSegment())) {
            case "postpaid":
                // Resets the stored link that showPostpaid replays, so a later showPostpaid call
                // does not navigate again.
                sessionManager.setPhotoUri(null);
                if (uri.getQueryParameter("id") != null) {
                    String id = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(id)) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSwitchPlan", true);
                        // A non-numeric id such as "abc" ends handling without navigating, while
                        // "12" navigates with id 12. Either way the stored link was already reset.
                        try {
                            bundle.putInt("id", Integer.parseInt(id));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Uses the same destination and bundle keys as a plan tap, so the details
                        // screen cannot tell the two paths apart.
                        a.a(ShopPostpaidFragment.this).U(ResourceIds.pre2postPlanDetailsFragment, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String message) {

        // Skips the toast once the fragment is detached or has no view. The message argument is
        // not used; the text is always the fixed failure string.
        if (!isAdded() || getView() == null) {
            return;
        }
        Toast.makeText(getActivity(), getString(StringResourceIds.str_failed), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ShopPostpaidPresenter(sessionManager);
        presenter.attachView(this);

        Bundle p = new Bundle();
        // user_id is added only when a stored sequence exists; otherwise the event is sent with an
        // empty bundle.
        if (sessionManager!=null && sessionManager.getStoredSequence()!=null) {
            p.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getAnalyticsClient(), p, "Postpaid_Plan_View");

        setupRecyclerView();
        // The callback's goForward calls loadPlans again with this same callback.
        presenter.loadPlans(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar state is set again on every resume, so it applies after returning from the
        // details screen.
        showToolbar(true);
        showBackArrow(true);
        showMenuIcon(true);
        setToolbarTitle(getString(StringResourceIds.postpaid_plan));
        showTitle(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShopPostpaidBinding shopPostpaidBinding = ShopPostpaidBinding.bind(view);
        recyclerView = shopPostpaidBinding.recyclerView;

        AppBarBinder appBarBinder = AppBarBinder.create(this, shopPostpaidBinding.toolbar);
        appBarBinder.setTitle(getString(StringResourceIds.postpaid_plan));
    }

    @Override
    public void showPostpaid(ShopPostpaid postpaid) {
        // Drops results that arrive after the fragment has lost its view.
        if (!isAdded() || getView() == null) {
            return;
        }
        // A new adapter is built only for a non-empty plan list. For a null or empty response, any
        // earlier adapter stays in place.
        if (postpaid!=null && postpaid.getData()!=null && postpaid.getData().getAttribute()!=null && !postpaid.getData().getAttribute().isEmpty()) {

        adapter = new PostpaidPlanAdapter(getActivity(), new PostpaidPlanAdapter.PlanClickListener() {
            @Override
            public void onPlanClick(int id, ShopPostpaidDataAttribute shopPostpaidDataAttribute) {
                // Taps are dropped while the session manager reports that clicks are not allowed.
                if (sessionManager!=null && !sessionManager.isClickAllowed()) {
                    return ;
                }
                if (!TextUtils.isEmpty(shopPostpaidDataAttribute.getPlanName())){
                    AppLogger.logTaggedText("ShopPostpaidListAdapter", "" + id);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSwitchPlan", true);
                bundle.putInt("id", id);

                a.a(ShopPostpaidFragment.this).U(ResourceIds.pre2postPlanDetailsFragment, bundle);
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setShopPostpaid(postpaid);
        }
        // The stored link is replayed even when the plan list was empty.
        if (sessionManager!=null && sessionManager.getPhotoUri()!=null) handleDeepLink(sessionManager.getPhotoUri());

    }

    /**
     * Only goForward acts. The failure and maintenance notifications are ignored.
     */
    MyTmSergeantCallBack callback = new MyTmSergeantCallBack() {
        @Override
        public void onRemoteFailed() {
        }

        @Override
        public void onMaintananceModeOn() {

        }

        @Override
        public void onMaintananceModeOff() {


        }

        @Override
        public void goForward() {
            presenter.loadPlans(callback);
        }
    };

}
