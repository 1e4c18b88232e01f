/*
 * Binds the views of a success dialog layout to typed fields. inflate builds the layout from
 * LayoutIds3.dialog_tpay_success and hands the root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding, or throws a NullPointerException naming the first id
 * it cannot find. The root itself must be a ConstraintLayout and is exposed both by getRoot and as
 * the layout field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views are public final fields, so callers read them directly. Each is set once by the private
 * constructor and is non-null after a successful bind.
 */
public final class DialogTpaySuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imgDismissDialog;

    /**
     * Not a child lookup: bind casts the root view and stores it here, so this is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvInvoiceNo;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMsisdn;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopUpAmount;

    @NonNull
    public final View view0;

    @NonNull
    public final View view3;

    /**
     * Private, so bind is the only way to build one. Many parameters share a type, so a swapped
     * argument in bind would still compile; bind's final call must follow this order exactly.
     */
    private DialogTpaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
            @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull Barrier barrier4,
            @NonNull Button btConfirm, @NonNull ImageView imageView2,
            @NonNull ImageView imgDismissDialog, @NonNull ConstraintLayout layout,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView tvInvoiceNo,
            @NonNull TextView tvMessage, @NonNull TextView tvMsisdn,
            @NonNull TextView tvPaymentMethod, @NonNull TextView tvTitle,
            @NonNull TextView tvTopUpAmount, @NonNull View view0, @NonNull View view3) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.btConfirm = btConfirm;
        this.imageView2 = imageView2;
        this.imgDismissDialog = imgDismissDialog;
        this.layout = layout;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvInvoiceNo = tvInvoiceNo;
        this.tvMessage = tvMessage;
        this.tvMsisdn = tvMsisdn;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvTitle = tvTitle;
        this.tvTopUpAmount = tvTopUpAmount;
        this.view0 = view0;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so bind always gets the layout's own
        // root rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.dialog_tpay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the layout lacks a required id. When attachToParent is true, the view has
        // already been added to the parent by then.
        return bind(root);
    }

    @NonNull
    public static DialogTpaySuccessBinding bind(@NonNull View rootView) {
        // leaves the block with the id of the first view that is missing
        int id;
        // The success path returns from inside the labelled block, so the code after the block
        // runs only when a lookup has failed.
        missingId: {
            id = ResourceIds.barrier1;
            Barrier barrier1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = ResourceIds.barrier2;
            Barrier barrier2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = ResourceIds.barrier3;
            Barrier barrier3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier3 == null) {
                break missingId;
            }

            id = ResourceIds.barrier4;
            Barrier barrier4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier4 == null) {
                break missingId;
            }

            id = ResourceIds.btConfirm;
            Button btConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = ResourceIds.imageView2;
            ImageView imageView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.imgDismissDialog;
            ImageView imgDismissDialog = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgDismissDialog == null) {
                break missingId;
            }

            // The cast happens before the remaining lookups. A root of another type throws
            // ClassCastException here rather than the missing-view exception.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The text views below are all required like the views above, so a layout missing any
            // of them fails to bind.
            id = ResourceIds.textView5;
            TextView textView5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ResourceIds.textView6;
            TextView textView6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ResourceIds.textView7;
            TextView textView7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = ResourceIds.textView8;
            TextView textView8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = ResourceIds.tvInvoiceNo;
            TextView tvInvoiceNo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceNo == null) {
                break missingId;
            }

            id = ResourceIds.tvMessage;
            TextView tvMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = ResourceIds.tvMsisdn;
            TextView tvMsisdn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMsisdn == null) {
                break missingId;
            }

            id = ResourceIds.tvPaymentMethod;
            TextView tvPaymentMethod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvTopUpAmount;
            TextView tvTopUpAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpAmount == null) {
                break missingId;
            }

            id = ResourceIds.view0;
            View view0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }

            id = ResourceIds.view3;
            View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // A second cast of the same root; the arguments follow the constructor's parameter
            // order.
            return new DialogTpaySuccessBinding((ConstraintLayout) rootView, barrier1, barrier2, barrier3, barrier4, btConfirm, imageView2, imgDismissDialog, layout, textView5, textView6, textView7, textView8, tvInvoiceNo, tvMessage, tvMsisdn, tvPaymentMethod, tvTitle, tvTopUpAmount, view0, view3);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. If
        // the id is not a known resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
