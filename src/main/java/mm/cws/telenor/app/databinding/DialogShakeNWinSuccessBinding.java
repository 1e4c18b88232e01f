/*
 * Holds the prize dialog's five views and the values shown in them. inflate or bind looks up each
 * view by id and fails at once if one is missing. The setters only store the prize, the dialog and
 * the share listener, and executePendingBindings copies the texts into the views and sets both
 * click listeners.
 */
package mm.cws.telenor.app.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.R;
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute;
import mm.cws.telenor.app.pack_purchase.Shareable;

/**
 * Binding for dialog_shake_n_win_success, the shake-and-win prize: the prize's title, message and
 * footer, Share (the listener shares the dialog with both buttons hidden) and Close (dismisses the
 * dialog). Its variables take effect on executePendingBindings.
 */
public final class DialogShakeNWinSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvFooter;
    public final Button btnShare;
    public final Button btnClose;

    /**
     * While null, executePendingBindings clears all three texts.
     */
    private BuyPackDataAttribute attribute;
    private boolean isMobileLegend;
    /**
     * While null, Close does nothing when tapped.
     */
    private Dialog dialog;
    /**
     * While null, Share does nothing when tapped.
     */
    private Shareable listener;

    /**
     * Private, so instances come only from bind, which checks every view first.
     */
    private DialogShakeNWinSuccessBinding(LinearLayout rootView, TextView tvTitle, TextView tvMessage,
            TextView tvFooter, Button btnShare, Button btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvFooter = tvFooter;
        this.btnShare = btnShare;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public BuyPackDataAttribute getAttribute() {
        return attribute;
    }

    public void setAttribute(BuyPackDataAttribute attribute) {
        this.attribute = attribute;
    }

    public boolean getIsMobileLegend() {
        return isMobileLegend;
    }

    public void setIsMobileLegend(boolean isMobileLegend) {
        this.isMobileLegend = isMobileLegend;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public Shareable getListener() {
        return listener;
    }

    public void setListener(Shareable listener) {
        this.listener = listener;
    }

    /**
     * Each call rewrites the texts from the current attribute and replaces both click listeners.
     */
    public void executePendingBindings() {
        tvTitle.setText(attribute == null ? null : attribute.getTitle());
        tvMessage.setText(attribute == null ? null : attribute.getMessage());
        tvFooter.setText(attribute == null ? null : attribute.getFooterMsg());
        // The click lambdas read listener and dialog when tapped, not when bound, so those two
        // take effect without another executePendingBindings; the texts do not.
        btnShare.setOnClickListener(v -> {
            if (listener != null) listener.shareWithHiddenViews(btnShare, btnClose);
        });
        btnClose.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
        });
    }

    public static DialogShakeNWinSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and then added by hand, so root is the layout's own
        // root view, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_shake_n_win_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogShakeNWinSuccessBinding bind(View rootView) {
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        TextView tvFooter = ViewBindings.findChildViewById(rootView, R.id.tvFooter);
        Button btnShare = ViewBindings.findChildViewById(rootView, R.id.btnShare);
        Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
        // All five views are required, so a layout missing any of them fails here at inflate time
        // rather than later on a tap.
        if (tvTitle == null || tvMessage == null || tvFooter == null || btnShare == null || btnClose == null) {
            throw new NullPointerException("Missing required view in dialog_shake_n_win_success");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new DialogShakeNWinSuccessBinding((LinearLayout) rootView, tvTitle, tvMessage, tvFooter, btnShare, btnClose);
    }
}
