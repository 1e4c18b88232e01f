/*
 * Holds typed references to the views of the payment confirm layout, so callers skip repeated
 * lookups. inflate builds the view tree and passes its root to bind, which looks up each required
 * child by id in a fixed order and stops at the first missing one. A missing view ends in a
 * NullPointerException that names its id, so a layout lacking a view fails at bind time rather
 * than at first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for dialog_tpay_confirm: the online payment's confirm sheet (ConfirmPaymentDialog). */
public final class ConfirmPaymentBinding implements ViewBinding {
    /**
     * The layout root; bind casts the view it is given to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final ImageView imgDismissDialog;
    @NonNull
    public final Group groupPoint;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMsisdn;
    @NonNull
    public final TextView tvPaymentMethod;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvTopUpAmount;

    private ConfirmPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btConfirm,
            @NonNull ImageView imgDismissDialog, @NonNull Group groupPoint,
            @NonNull ConstraintLayout layoutContent, @NonNull ProgressBar progressBar,
            @NonNull TextView tvMsisdn, @NonNull TextView tvPaymentMethod, @NonNull TextView tvPoints,
            @NonNull TextView tvTopUpAmount) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.imgDismissDialog = imgDismissDialog;
        this.groupPoint = groupPoint;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.tvMsisdn = tvMsisdn;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPoints = tvPoints;
        this.tvTopUpAmount = tvTopUpAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards, so bind
        // always receives the inflated root itself rather than the parent; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_tpay_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit: a lookup that returns null breaks out with id still
        // holding that view's id, and the code after the block turns that id into the error
        // message.
        missingId: {
            id = R.id.btConfirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) break missingId;
            id = R.id.imgDismissDialog;
            ImageView imgDismissDialog = ViewBindings.findChildViewById(rootView, id);
            if (imgDismissDialog == null) break missingId;
            id = R.id.groupPoint;
            Group groupPoint = ViewBindings.findChildViewById(rootView, id);
            if (groupPoint == null) break missingId;
            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.tvMsisdn;
            TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
            if (tvMsisdn == null) break missingId;
            id = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) break missingId;
            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) break missingId;
            id = R.id.tvTopUpAmount;
            TextView tvTopUpAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpAmount == null) break missingId;
            // Reached only when all nine children were found; the cast throws ClassCastException
            // if the root is another type.
            return new ConfirmPaymentBinding((ConstraintLayout) rootView, btConfirm, imgDismissDialog,
                    groupPoint, layoutContent, progressBar, tvMsisdn, tvPaymentMethod, tvPoints,
                    tvTopUpAmount);
        }
        // The message carries the id's full resource name, for example one ending in id/tvPoints
        // when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
