/*
 * Shows the loyalty-benefits layout and, once its activity is created, logs a
 * "Loyalty_Benefits_View" analytics event through AnalyticsTracker. The event carries the user id
 * when a session with one exists.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import dn.AnalyticsTracker;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

public class LoyaltyBenifitsFragment extends MvpBaseFragment {

    @BindView(R.id.tvStarBenifits)
    TextView tvStarBenifits;

    public LoyaltyBenifitsFragment() {
    }

    public static LoyaltyBenifitsFragment newInstance(Bundle arguments) {
        final LoyaltyBenifitsFragment fragment = new LoyaltyBenifitsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle bundle = new Bundle();
        // The event is still logged when there is no session or no id; the bundle is then just
        // empty.
        if (userSession != null && userSession.getUserId() != null) {
            bundle.putInt("user_id", userSession.getUserId());
        }
        AnalyticsTracker.logEvent(getAnalyticsContext(),X0(),bundle,"Loyalty_Benefits_View");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loyalty_benifits;
    }
}
