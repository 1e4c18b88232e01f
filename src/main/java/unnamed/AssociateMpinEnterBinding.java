/*
 * Holds the views of the associate MPIN entry screen: its app bar, the MPIN input and the continue
 * button. inflate creates the layout and the constructor looks the views up once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/** The associate MPIN entry screen (fragment_associate_mpin_enter): the views it binds. */
public final class AssociateMpinEnterBinding implements ViewBinding {
    private final View rootView;
    public final AppBarBinding appBar;
    public final EditText mpinInput;
    public final Button btnContinue;

    private AssociateMpinEnterBinding(View rootView) {
        this.rootView = rootView;
        // AppBarBinding.bind throws when the included bar has no toolbar; the other two lookups
        // are unchecked and may be null.
        this.appBar = AppBarBinding.bind(rootView.findViewById(R.id.appBarLayout));
        this.mpinInput = rootView.findViewById(R.id.mpinInput);
        this.btnContinue = rootView.findViewById(R.id.btnContinue);
    }

    public static AssociateMpinEnterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.fragment_associate_mpin_enter, parent, false);
        // When attachToParent is true, the view is added to the parent only after inflating with
        // attachToRoot false.
        if (attachToParent) {
            parent.addView(view);
        }
        return new AssociateMpinEnterBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
