/*
 * Holds the views of a see-more list item whose root is a ConstraintLayout. bind finds five
 * required children in order: two ImageViews and three TextViews. It throws a NullPointerException
 * naming the first missing ID. inflate builds R.layout.item_see_more, attaches it only on request
 * and binds it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSeeMoreBinding implements ViewBinding {
    public final ImageView imageView11;
    /**
     * Field names are camel case while the resource IDs they come from use underscores, such as
     * iv_thumbnail and tv_watch_count; renaming either side means updating the lookup in bind.
     */
    public final ImageView ivThumbnail;
    private final ConstraintLayout rootView;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final TextView tvWatchCount;

    /**
     * Private and called only from bind; the three TextViews arrive as description, title, watch
     * count, and since they share a type, only this order keeps them apart.
     */
    private ItemSeeMoreBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.imageView11 = imageView;
        this.ivThumbnail = imageView2;
        this.tvDescription = textView;
        this.tvTitle = textView2;
        this.tvWatchCount = textView3;
    }

    /**
     * The view must be the item's ConstraintLayout root; the cast happens only after every lookup
     * has returned non-null.
     */
    public static ItemSeeMoreBinding bind(View view) {
        // i holds the ID being looked up; for example, if tv_title is absent, i equals
        // R.id.tv_title when the chain ends and that name goes into the message.
        int i = R.id.imageView11;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_thumbnail;
            // If this ID belongs to a view that is not an ImageView, the cast throws
            // ClassCastException before the null check is reached.
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.tv_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_watch_count;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // Reached only when all five views were found; they are passed in
                            // field order.
                            return new ItemSeeMoreBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Single failure exit: the nested checks all fall through to this throw, and
        // getResourceName makes i readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSeeMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind. It is attached
        // by hand only when attachToParent is set, and then viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.item_see_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
