/*
 * A fragment that logs a Loyalty_Benefits_View analytics event once its activity is created and
 * keeps the title TextView from its layout binding once its view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class LoyaltyBenefitsFragment extends MvpBaseFragment {

    public static LoyaltyBenefitsFragment newInstance(Bundle args) {
        LoyaltyBenefitsFragment fragment = new LoyaltyBenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    TextView titleView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = new Bundle();
        // The null check on the stored sequence matters because it is an object that gets unboxed
        // for putInt. If the store or the sequence is null, the event is still logged, with an
        // empty bundle.
        if (sessionStore != null && sessionStore.getStoredSequence() != null)
            bundle.putInt("user_id", sessionStore.getStoredSequence());
        AnalyticsTracker.logEvent(getEventContext(), getEventSource(), bundle, "Loyalty_Benefits_View");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new binding is made on each onViewCreated, so titleView always refers to the current
        // view tree.
        titleView = LoyaltyBenefitsBinding.bind(view).titleView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loyalty_benifits;
    }
}
