/*
 * Holds the views of the associate grace-period dialog: the load-balance and transfer buttons and
 * the dismiss icon. inflate creates the layout and looks up the three views once, so callers
 * attach listeners through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** The associate dashboard's grace-period dialog (dialog_layout_associate_grace). */
public final class AssociateBalanceLayoutBinding implements ViewBinding {
    private final View rootView;
    public final View btLoadBalance;
    public final View btTransfer;
    public final ImageView imgDismissDialog;

    private AssociateBalanceLayoutBinding(View rootView, View btLoadBalance, View btTransfer, ImageView imgDismissDialog) {
        this.rootView = rootView;
        this.btLoadBalance = btLoadBalance;
        this.btTransfer = btTransfer;
        this.imgDismissDialog = imgDismissDialog;
    }

    public static AssociateBalanceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back; it is added to the parent by
        // hand only when attachToParent is true.
        View view = inflater.inflate(LayoutIds3.dialog_layout_associate_grace, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The lookups are not checked, so a view missing from the layout leaves its field null.
        return new AssociateBalanceLayoutBinding(view, view.findViewById(ResourceIds.btLoadBalance),
                view.findViewById(ResourceIds.btTransfer), view.findViewById(ResourceIds.imgDismissDialog));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
