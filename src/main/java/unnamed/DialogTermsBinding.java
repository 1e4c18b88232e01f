/*
 * Inflates the SIM registration terms layout with no parent and looks up its title, description,
 * agree button and dismiss image once, in the constructor. Nothing checks the lookups, so a view
 * missing from the layout leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of dialog_layout_sim_reg_terms_condi, the SIM registration's terms. */
public final class DialogTermsBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final Button btnAgree;
    public final ImageView imgDismissDialog;

    private DialogTermsBinding(View rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvDescription = rootView.findViewById(R.id.tvDescription);
        this.btnAgree = rootView.findViewById(R.id.btnAgree);
        this.imgDismissDialog = rootView.findViewById(R.id.imgDismissDialog);
    }

    public static DialogTermsBinding inflate(LayoutInflater inflater) {
        // The root is not attached to anything; the caller must add or set getRoot itself.
        return new DialogTermsBinding(inflater.inflate(LayoutIds3.dialog_layout_sim_reg_terms_condi, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
