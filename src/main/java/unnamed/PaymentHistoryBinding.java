/*
 * Looks up every required view of the payment history layout once, when bind is called, and keeps
 * each one as a field. The private constructor resolves each id through find, which throws a
 * NullPointerException naming the missing id, so a binding exists only when all the views are
 * present. The app bar and the empty-state container are wrapped in their own nested bindings.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of fragment_payment_history: its title bar, the header rows, the list and the empty state. */
public final class PaymentHistoryBinding implements ViewBinding {
    private final View rootView;
    public final HeaderBinding toolbarBinding;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView fromLabel;
    public final TextView fromValue;
    public final TextView toLabel;
    public final TextView toValue;
    public final TextView totalLabel;
    public final TextView totalValue;
    public final LinearLayout contentLayout;
    public final OutstandingItemBinding emptyBinding;

    private PaymentHistoryBinding(View rootView) {
        this.rootView = rootView;
        toolbarBinding = HeaderBinding.bind(find(rootView, ResourceIds.llAppbar));
        recyclerView = find(rootView, ResourceIds.rvList);
        titleView = find(rootView, ResourceIds.tvPaymentHistoryTitle);
        fromLabel = find(rootView, ResourceIds.tvFromText);
        fromValue = find(rootView, ResourceIds.tvFrom);
        toLabel = find(rootView, ResourceIds.tvToText);
        toValue = find(rootView, ResourceIds.tvTo);
        totalLabel = find(rootView, ResourceIds.tvTotalPaymentText);
        totalValue = find(rootView, ResourceIds.tvTotalPayment);
        contentLayout = find(rootView, ResourceIds.llPaymentHistory);
        emptyBinding = OutstandingItemBinding.bind(find(rootView, ResourceIds.appPacksEmpty));
    }

    /**
     * The generic return type lets each field assignment infer its own view type. A view of
     * another type fails with a ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the id's full package:type/entry name, so the message points
            // to the missing view in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Takes a root that is already inflated; nothing is inflated here.
     */
    public static PaymentHistoryBinding bind(View rootView) {
        return new PaymentHistoryBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
