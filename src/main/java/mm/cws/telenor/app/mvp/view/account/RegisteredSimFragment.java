/*
 * Shows the SIMs registered to the user. On activity creation it records a view event, builds a
 * RegisteredSimPresenter bound to this view and asks it to load, and the presenter hands the
 * result back through showAffiliatedSims. That method fills the heading, switches between the SIM
 * list and the empty message, and remembers the "more" section, which the view-more click later
 * opens in an in-app browser. The adapter is created with the fragment and attached in
 * onViewCreated, so data set on it later appears in the bound RecyclerView. The view fields are
 * package-private so RegisteredSimFragment_ViewBinding can assign them.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RegisteredSimPresenter;

import unnamed.RegisteredSimAdapter;

import unnamed.FacebookFirebaseTracker;

import unnamed.RegisteredSimView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.account.AffiliatedSims;
import mm.cws.telenor.app.mvp.model.account.More;
import unnamed.MvpBaseFragment;
import unnamed.InAppBrowserFragment;

public class RegisteredSimFragment extends MvpBaseFragment implements RegisteredSimView {

    private RegisteredSimPresenter presenter;
    private final String TAG = "RegisteredSimFragment";
    /**
     * Built at construction so one instance serves both the RecyclerView attachment in
     * onViewCreated and every later setSims call.
     */
    private RegisteredSimAdapter adapter = new RegisteredSimAdapter();
    TextView tvHeadingText;
    RecyclerView rvRegisteredSim;
    TextView tvMoreInformation;
    TextView tvDetailsInformation;
    TextView tvViewMore;
    RelativeLayout containerViewEmpty;
    TextView tvEmptyView;
    /**
     * Last "more" section received. It stays null until a response carries one, and while it is
     * null the view-more click does nothing.
     */
    private More more = null;

    public static RegisteredSimFragment newInstance() {
        return new RegisteredSimFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_registered_sim;
    }

    @Override
    public void showError(String errorResponse) {

    }

    /**
     * A null response leaves every view as it was. Otherwise each of the three sections checks its
     * own nulls, so a response missing one part still updates the others.
     */
    @Override
    public void showAffiliatedSims(AffiliatedSims affiliatedSims) {
        if (affiliatedSims == null) return;
        if (affiliatedSims.getData() != null && affiliatedSims.getData().getAttribute() != null && affiliatedSims.getData().getAttribute().getTitle() != null) {
            // Example: prefix "You have", sim info "2 SIMs", postfix "under" and nric "N1" yield
            // "You have 2 SIMs under: N1". Once Html.fromHtml parses the tags, "2 SIMs" appears in
            // blue and "N1" in bold.
            String heading = affiliatedSims.getData().getAttribute().getTitle().getPrefix() + " <font color=\"#007AD0\">" + affiliatedSims.getData().getAttribute().getTitle().getSimInfo() + "</font> " + affiliatedSims.getData().getAttribute().getTitle().getPostfix() + ": <b>" + affiliatedSims.getData().getAttribute().getTitle().getNric() + "</b>";
            Spanned sp = Html.fromHtml(heading);
            tvHeadingText.setVisibility(View.VISIBLE);
            tvHeadingText.setText(sp);
        } else {
            tvHeadingText.setVisibility(View.GONE);
        }
        // The list area is used only when the list flag is exactly 1. Any other value, or a
        // missing flag, hides both the list and the empty view.
        if (affiliatedSims.getData() != null && affiliatedSims.getData().getAttribute() != null && affiliatedSims.getData().getAttribute().isListView() != null && affiliatedSims.getData().getAttribute().isListView() == 1) {
            // A null or empty list shows the server's empty message instead of an empty
            // RecyclerView.
            if (affiliatedSims.getData().getAttribute().getList() == null || affiliatedSims.getData().getAttribute().getList().isEmpty()) {
                containerViewEmpty.setVisibility(View.VISIBLE);
                tvEmptyView.setText(affiliatedSims.getData().getAttribute().getEmptyMessage());
                rvRegisteredSim.setVisibility(View.GONE);
            } else {
                rvRegisteredSim.setVisibility(View.VISIBLE);
                containerViewEmpty.setVisibility(View.GONE);
                adapter.setSims(affiliatedSims.getData().getAttribute().getList());
            }
        } else {
            containerViewEmpty.setVisibility(View.GONE);
            rvRegisteredSim.setVisibility(View.GONE);
        }

        // When no "more" section arrives, the previous texts and the stored section are kept
        // rather than cleared.
        if (affiliatedSims.getData() != null && affiliatedSims.getData().getAttribute() != null && affiliatedSims.getData().getAttribute().getMore() != null) {
            more = affiliatedSims.getData().getAttribute().getMore();
            tvMoreInformation.setText(affiliatedSims.getData().getAttribute().getMore().getTitle());
            tvDetailsInformation.setText(affiliatedSims.getData().getAttribute().getMore().getDescription());

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle params = new Bundle();
        if (userSession != null && userSession.getUserId() != null) {
            params.putInt("user_id", userSession.getUserId());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "RegisteredSimCount_View");
        // The view is set before loading so the presenter has somewhere to deliver the response.
        presenter = new RegisteredSimPresenter<>(userSession);
        presenter.setView(this);
        presenter.loadAffiliatedSims();

        setToolbarTitle(getString(R.string.registered_sim));
        setBackButtonVisible(true);
    }

    /**
     * Invoked by the binding's click listener on tvViewMore.
     */
    void onTvViewMoreClick() {
        if (more != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", more.getLink());
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // Using add rather than replace keeps this fragment under the browser, and the back
            // stack entry lets back return to it.
            ft.add(R.id.container, InAppBrowserFragment.newInstance(bundle), "FragmentCommonInAppWebView");
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on rvRegisteredSim having been assigned by the binding before this runs.
        rvRegisteredSim.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rvRegisteredSim.setAdapter(adapter);
    }
}
