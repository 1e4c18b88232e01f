/*
 * Holds the views of the associate MPIN change screen. inflate creates the layout and the
 * constructor looks up every field once, including the included app bar bound through
 * AppBarBinding. The screen then reads the three MPIN inputs and toggles the default-MPIN group
 * through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** The associate MPIN change screen (fragment_associate_mpin_change): the views it binds. */
public final class AssociateMpinChangeBinding implements ViewBinding {
    private final View rootView;
    public final AppBarBinding toolbarLayout;
    public final TextView tvMpinPrompt;
    public final Group defaultMpinGroup;
    public final View defaultMpinDivider;
    public final EditText etCurrentMpin;
    public final EditText etNewMpin;
    public final EditText etConfirmMpin;
    public final TextView tvResetMpin;
    public final Button btnContinue;

    private AssociateMpinChangeBinding(View rootView) {
        this.rootView = rootView;
        // The included layout's root is passed to AppBarBinding.bind, which throws if that root
        // lacks a toolbar, so a broken app bar fails when the screen is inflated.
        this.toolbarLayout = AppBarBinding.bind(rootView.findViewById(R.id.toolbarLayout));
        this.tvMpinPrompt = rootView.findViewById(R.id.tvMpinPrompt);
        // A ConstraintLayout Group applies its visibility to every view it references, so hiding
        // it hides the whole default-MPIN section at once.
        this.defaultMpinGroup = rootView.findViewById(R.id.defaultMpinGroup);
        this.defaultMpinDivider = rootView.findViewById(R.id.defaultMpinDivider);
        this.etCurrentMpin = rootView.findViewById(R.id.etCurrentMpin);
        this.etNewMpin = rootView.findViewById(R.id.etNewMpin);
        this.etConfirmMpin = rootView.findViewById(R.id.etConfirmMpin);
        this.tvResetMpin = rootView.findViewById(R.id.tvResetMpin);
        // The fields other than the app bar are unchecked lookups and are null if the layout lacks
        // the ID.
        this.btnContinue = rootView.findViewById(R.id.btnContinue);
    }

    public static AssociateMpinChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.fragment_associate_mpin_change, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // All lookups run in the constructor, after any attachment to the parent.
        return new AssociateMpinChangeBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
