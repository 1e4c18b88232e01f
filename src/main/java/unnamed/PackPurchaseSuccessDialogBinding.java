/*
 * Inflates the dialog_topia_pack_purchase_success layout and holds its close view, play button and
 * two text views. inflate builds the view unattached, adds it to the parent only when asked and a
 * parent exists, then resolves the children in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.cws.telenor.app.mvp.model.dashboard.GamePopup;

/** Binding for dialog_topia_pack_purchase_success; setGamePopup shows the popup's title and message. */
public final class PackPurchaseSuccessDialogBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View closeBtn;
    @NonNull public final Button playNowButton;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvMessage;

    private PackPurchaseSuccessDialogBinding(@NonNull View root) {
        this.rootView = root;
        // Children are found with findViewById and not checked, so the layout must contain all
        // four ids for setGamePopup and callers to work.
        this.closeBtn = root.findViewById(R.id.closeBtn);
        this.playNowButton = root.findViewById(R.id.playNowButton);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
    }

    public void setGamePopup(@Nullable GamePopup gamePopup) {
        // A null popup sets both texts to null rather than leaving earlier values.
        tvTitle.setText(gamePopup == null ? null : gamePopup.getTitle());
        tvMessage.setText(gamePopup == null ? null : gamePopup.getMessage());
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PackPurchaseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.dialog_topia_pack_purchase_success, parent, false);
        // A true attachToParent with a null parent is ignored instead of throwing.
        if (attachToParent && parent != null) parent.addView(view);
        return new PackPurchaseSuccessDialogBinding(view);
    }
}
