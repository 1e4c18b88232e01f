/*
 * Binds the buy-chance layout, which includes the Topia popup and a progress overlay. The
 * constructor hands each included root to its own binding's bind, so the popup's buttons are
 * reached as layoutPopup's fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Binding for layout_topia_buy_lucky_chance: the Topia popup and the loading overlay. */
public final class TopiaBuyLuckyChanceBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TopiaBasicPopupBinding layoutPopup;
    @NonNull public final LayoutProgressBinding layoutProgress;

    private TopiaBuyLuckyChanceBinding(@NonNull View root) {
        this.rootView = root;
        // findViewById on each include id returns that included layout's root, which the nested
        // binding then searches.
        this.layoutPopup = TopiaBasicPopupBinding.bind(root.findViewById(R.id.layoutPopup));
        this.layoutProgress = LayoutProgressBinding.bind(root.findViewById(R.id.layoutProgress));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopiaBuyLuckyChanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.layout_topia_buy_lucky_chance, parent, false);
        if (attachToParent && parent != null) parent.addView(view);
        // This class has no static bind, so inflate is the only way to build one.
        return new TopiaBuyLuckyChanceBinding(view);
    }
}
