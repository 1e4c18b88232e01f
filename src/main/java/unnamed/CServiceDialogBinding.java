/*
 * Binds the message dialog's root linear layout and its five child views, then fills them from a
 * DialogData. bind requires every view and casts the root to LinearLayout. setData writes the
 * title, description and button labels, and hides the views whose text is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.data.model.DialogData;

/**
 * Binding for c_service_dialog, the app's message dialog: setData shows the data's title, text and
 * button titles (a missing title or text is hidden; the cancel button only with a cancel title).
 */
public final class CServiceDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final Button okButton;
    public final Button cancelButton;

    private CServiceDialogBinding(LinearLayout rootView, ImageView closeButton, TextView tvTitle,
            TextView tvDescription, Button okButton, Button cancelButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The last value passed to setData, returned unchanged by getData; it is null before the first
     * call.
     */
    private DialogData data;

    public DialogData getData() {
        return data;
    }

    /**
     * data is read straight away, so it must not be null.
     */
    public void setData(DialogData data) {
        this.data = data;
        show(tvTitle, data.getTitle());
        show(tvDescription, data.getDescriptionTop());
        // Unlike the other texts, a null ok title keeps the button's current label and leaves it
        // visible.
        if (data.getOkTitle() != null) {
            okButton.setText(data.getOkTitle());
        }
        show(cancelButton, data.getCancelTitle());
    }

    /**
     * Sets the text, then the visibility. A null text both clears the view and removes it from the
     * layout with GONE, so a null description gives up its space. cancelButton is a Button, and
     * therefore a TextView, so it goes through here too.
     */
    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public static CServiceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.c_service_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CServiceDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The cast requires that bind receive the layout's root, which must be a LinearLayout.
            return new CServiceDialogBinding((LinearLayout) rootView, closeButton, tvTitle, tvDescription,
                    okButton, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
