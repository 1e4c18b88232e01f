/*
 * Holds dialog_delete's root LinearLayout and its message, confirm, negative and close views.
 * inflate builds the layout without a parent and hands it to bind. bind looks up the four children
 * and creates the binding only when all of them are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.R;

/** Binding for dialog_delete: the question, confirm, cancel and close buttons. */
public final class DeleteDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView message;
    public final TextView confirm;
    public final TextView negative;
    public final View close;

    private DeleteDialogBinding(LinearLayout rootView, TextView message, TextView confirm, TextView negative, View close) {
        this.rootView = rootView;
        this.message = message;
        this.confirm = confirm;
        this.negative = negative;
        this.close = close;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeleteDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied; the
        // dialog that hosts the view sizes it.
        return bind(inflater.inflate(R.layout.dialog_delete, null, false));
    }

    public static DeleteDialogBinding bind(View rootView) {
        TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
        TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
        TextView negative = ViewBindings.findChildViewById(rootView, R.id.negative);
        View close = ViewBindings.findChildViewById(rootView, R.id.close);
        // One check covers all four views, so a layout missing any of them fails here with this
        // message rather than later at first use.
        if (message == null || confirm == null || negative == null || close == null) {
            throw new NullPointerException("Missing required view in dialog_delete");
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException here.
        return new DeleteDialogBinding((LinearLayout) rootView, message, confirm, negative, close);
    }
}
