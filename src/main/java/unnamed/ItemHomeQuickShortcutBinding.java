/*
 * View binding for the home quick-shortcut item. bind requires the root to be a LinearLayout that
 * contains an icon ImageView and a name TextView, and inflate creates the layout and hands it to
 * bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHomeQuickShortcutBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView imgIcon;
    public final TextView tvIconName;
    private final LinearLayout rootView;

    private ItemHomeQuickShortcutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.imgIcon = imageView;
        this.tvIconName = textView;
    }

    public static ItemHomeQuickShortcutBinding bind(View view) {
        // The cast throws ClassCastException if the root is not a LinearLayout; the same object is
        // then stored both as rootView and as container.
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the id currently being looked up, so the exception names the first child
        // that is missing, for example tvIconName when imgIcon was found.
        int i = ResourceIds.imgIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.tvIconName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ItemHomeQuickShortcutBinding(linearLayout, linearLayout, imageView, textView);
            }
        }
        // getResourceName gives the full package:type/name of the missing id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemHomeQuickShortcutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached so bind sees the item itself; it is added
        // manually when attachToParent is true, which then needs a non-null parent.
        View root = layoutInflater.inflate(LayoutIds3.item_home_quick_shortcut, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
