/*
 * View binding for an account screen with a RelativeLayout root. bind looks up each required child
 * by resource ID in a fixed order, wraps the four included sections in AccountMonthlyBinding and
 * the app bar in HeaderBinding, and builds the binding only when all of them are found. The first
 * missing view ends the lookup. Its ID, still held in id, names the resource in the thrown
 * NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FragmentAccountBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the view given to bind, cast to RelativeLayout; the cast throws ClassCastException
     * if the root is another type.
     */
    private final RelativeLayout rootLayout;

    /**
     * The four included sections share the AccountMonthlyBinding class, so each one exposes the
     * same set of child fields under its own include.
     */
    public final AccountMonthlyBinding appAccountMonthly;

    public final AccountMonthlyBinding appAccountPayAsYouGo;

    public final AccountMonthlyBinding appAccountSwitchingToPostpaid;

    public final AccountMonthlyBinding appAccountTermsAndCondition;

    public final Button btnSwitchToPostpaid;

    /**
     * Bound from the view with ID llAppBar, so the field name and the ID differ.
     */
    public final HeaderBinding appBar;

    public final LinearLayout llPlanDetailsItem;

    public final LinearLayout llSwitchPostpaid;

    public final TextView planDetailsTitle;

    /**
     * Private: instances come only from bind, which has checked every child argument for null
     * first.
     */
    private FragmentAccountBinding(RelativeLayout rootLayout, AccountMonthlyBinding appAccountMonthly, AccountMonthlyBinding appAccountPayAsYouGo, AccountMonthlyBinding appAccountSwitchingToPostpaid, AccountMonthlyBinding appAccountTermsAndCondition, Button btnSwitchToPostpaid, HeaderBinding appBar, LinearLayout llPlanDetailsItem, LinearLayout llSwitchPostpaid, TextView planDetailsTitle) {
        this.rootLayout = rootLayout;
        this.appAccountMonthly = appAccountMonthly;
        this.appAccountPayAsYouGo = appAccountPayAsYouGo;
        this.appAccountSwitchingToPostpaid = appAccountSwitchingToPostpaid;
        this.appAccountTermsAndCondition = appAccountTermsAndCondition;
        this.btnSwitchToPostpaid = btnSwitchToPostpaid;
        this.appBar = appBar;
        this.llPlanDetailsItem = llPlanDetailsItem;
        this.llSwitchPostpaid = llSwitchPostpaid;
        this.planDetailsTitle = planDetailsTitle;
    }

    public static FragmentAccountBinding bind(View view) {
        // id always holds the ID currently being looked up, so when a lookup fails the error below
        // names that exact view.
        int id = ResourceIds.appAccountMonthly;

        // findChildViewById searches the view's descendants. A null result skips the rest of the
        // chain.
        View appAccountMonthlyView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appAccountMonthlyView != null) {
            // Each included layout is bound as soon as it is found, so a view missing later in the
            // chain throws after these bindings were already made.
            AccountMonthlyBinding appAccountMonthly = AccountMonthlyBinding.bind(appAccountMonthlyView);
            id = ResourceIds.appAccountPayAsYouGo;

            View appAccountPayAsYouGoView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (appAccountPayAsYouGoView != null) {
                AccountMonthlyBinding appAccountPayAsYouGo = AccountMonthlyBinding.bind(appAccountPayAsYouGoView);
                id = ResourceIds.appAccountSwitchingToPostpaid;

                View appAccountSwitchingToPostpaidView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (appAccountSwitchingToPostpaidView != null) {
                    AccountMonthlyBinding appAccountSwitchingToPostpaid = AccountMonthlyBinding.bind(appAccountSwitchingToPostpaidView);
                    id = ResourceIds.appAccountTermsAndCondition;

                    View appAccountTermsAndConditionView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (appAccountTermsAndConditionView != null) {
                        AccountMonthlyBinding appAccountTermsAndCondition = AccountMonthlyBinding.bind(appAccountTermsAndConditionView);
                        id = ResourceIds.btnSwitchToPostpaid;

                        // The cast assumes the layout gives this ID a Button; any other view type
                        // throws ClassCastException.
                        Button btnSwitchToPostpaid = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (btnSwitchToPostpaid != null) {
                            id = ResourceIds.llAppBar;

                            View llAppBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (llAppBarView != null) {
                                HeaderBinding appBar = HeaderBinding.bind(llAppBarView);
                                id = ResourceIds.llPlanDetailsItem;

                                LinearLayout llPlanDetailsItem = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (llPlanDetailsItem != null) {
                                    id = ResourceIds.llSwitchPostpaid;

                                    LinearLayout llSwitchPostpaid = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (llSwitchPostpaid != null) {
                                        id = ResourceIds.planDetailsTitle;

                                        TextView planDetailsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (planDetailsTitle != null) {
                                            // Reached only when all nine children were found.
                                            return new FragmentAccountBinding((RelativeLayout)view, appAccountMonthly, appAccountPayAsYouGo, appAccountSwitchingToPostpaid, appAccountTermsAndCondition, btnSwitchToPostpaid, appBar, llPlanDetailsItem, llSwitchPostpaid, planDetailsTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. getResourceName turns the ID of the missing view
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
