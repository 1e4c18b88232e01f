/*
 * View binding for the pay-bill layout. bind looks up each required child by id in turn and binds
 * the nested header. It then either builds an immutable binding or throws, naming the first id
 * that was not found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PayBillBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button payBillButton;

    public final ImageView outstandingImage;

    public final HeaderBinding appBar;

    public final LinearLayout downloadBillLayout;

    public final RelativeLayout outstandingLayout;

    public final LinearLayout paymentHistoryLayout;

    public final TextView outstandingAmount;

    public final TextView outstandingText;

    private PayBillBinding(RelativeLayout rootView, Button payBillButton,
                           ImageView outstandingImage, HeaderBinding appBar,
                           LinearLayout downloadBillLayout, RelativeLayout outstandingLayout,
                           LinearLayout paymentHistoryLayout, TextView outstandingAmount,
                           TextView outstandingText) {
        this.rootView = rootView;
        this.payBillButton = payBillButton;
        this.outstandingImage = outstandingImage;
        this.appBar = appBar;
        this.downloadBillLayout = downloadBillLayout;
        this.outstandingLayout = outstandingLayout;
        this.paymentHistoryLayout = paymentHistoryLayout;
        this.outstandingAmount = outstandingAmount;
        this.outstandingText = outstandingText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PayBillBinding bind(View rootView) {
        // Holds the id being looked up at the moment, so after a break it names the view that was
        // not found.
        int id;
        // Any break leaves this block, skips the return and falls through to the throw.
        missingId: {
            id = ResourceIds.btnPayBill;
            Button payBillButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (payBillButton == null) {
                break missingId;
            }

            id = ResourceIds.imgOutstanding;
            ImageView outstandingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (outstandingImage == null) {
                break missingId;
            }

            id = ResourceIds.llAppbar;
            View llAppbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llAppbar == null) {
                break missingId;
            }
            // The header view is bound through HeaderBinding.bind; any failure there propagates
            // out of this method.
            HeaderBinding appBar = HeaderBinding.bind(llAppbar);

            id = ResourceIds.llDownloadBill;
            LinearLayout downloadBillLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (downloadBillLayout == null) {
                break missingId;
            }

            id = ResourceIds.llOutstanding;
            RelativeLayout outstandingLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (outstandingLayout == null) {
                break missingId;
            }

            id = ResourceIds.llPaymentHistory;
            LinearLayout paymentHistoryLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (paymentHistoryLayout == null) {
                break missingId;
            }

            id = ResourceIds.tvOustandingAmount;
            TextView outstandingAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (outstandingAmount == null) {
                break missingId;
            }

            id = ResourceIds.tvOustandingText;
            TextView outstandingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (outstandingText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so any other root type fails here with a
            // ClassCastException.
            return new PayBillBinding((RelativeLayout) rootView, payBillButton, outstandingImage, appBar,
                    downloadBillLayout, outstandingLayout, paymentHistoryLayout, outstandingAmount,
                    outstandingText);
        }
        // The message contains the full resource name instead of the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing; null is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
