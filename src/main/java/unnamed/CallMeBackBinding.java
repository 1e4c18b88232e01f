/*
 * Binds the call-me-back screen's root and its children, including three nested bindings for the
 * included header, summary and history layouts. Every lookup happens in the constructor, so bind
 * either returns a fully populated binding or throws.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Call me back (fragment_call_me_back): the number, the contact picker, the send button, the explanation and the history. */
public final class CallMeBackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbarBinding;
    public final EditText etPhoneNumber;
    public final TextView tvChooseContact;
    public final Button btnSubmit;
    public final PointsSummaryBinding layoutSummary;
    public final BalanceTransHistoryBinding layoutHistory;

    private CallMeBackBinding(LinearLayout root) {
        this.rootView = root;
        // An included layout is bound through its own bind, which then checks that layout's inner
        // views in turn.
        this.toolbarBinding = HeaderBinding.bind(require(root, ResourceIds.toolbar));
        this.etPhoneNumber = (EditText) require(root, ResourceIds.etUserNumber);
        this.tvChooseContact = (TextView) require(root, ResourceIds.tvChooseContact);
        this.btnSubmit = (Button) require(root, ResourceIds.btnTransferNow);
        this.layoutSummary = PointsSummaryBinding.bind(require(root, ResourceIds.appHomeBalanceReceipt));
        this.layoutHistory = BalanceTransHistoryBinding.bind(require(root, ResourceIds.appBalanceHistory));
    }

    public static CallMeBackBinding bind(View view) {
        // The cast requires the screen's root view to be a LinearLayout.
        return new CallMeBackBinding((LinearLayout) view);
    }

    /**
     * Throws a NullPointerException naming the resource when the ID is absent, so a mismatched
     * layout fails at bind rather than on first use.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
