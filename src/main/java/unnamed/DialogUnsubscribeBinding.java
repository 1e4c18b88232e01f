/*
 * Inflates the unsubscribe layout with no parent and finds its title, message, cancel and confirm
 * views once in the constructor, without checking them for null. getRoot returns the LinearLayout
 * type itself, so callers need no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The unsubscribe confirmation: title, message, cancel and confirm. */
public final class DialogUnsubscribeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final Button cancelButton;
    public final Button confirmButton;

    private DialogUnsubscribeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.messageText = rootView.findViewById(R.id.messageText);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    public static DialogUnsubscribeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_unsubscribe, null, false);
        // The layout's root must be a LinearLayout; any other root throws ClassCastException here.
        return new DialogUnsubscribeBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
