/*
 * Holds the views of one sub-category row and fills them from a SubCategory. inflate creates the
 * row and looks up both child views in one step, throwing with the missing view's resource name if
 * either is absent. setSubCategory and setClickListener then push data and clicks onto those
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.api.model.responsemodel.mytune.SubCategory;

/**
 * Holds the item's image and text views: a sub-category row of item_my_tune_sub_category
 * (SubCategoryAdapter), showing the sub-category's label (else its name).
 */
public final class ItemMyTuneSubCategoryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * Kept so getSubCategory returns the item last passed to setSubCategory.
     */
    protected SubCategory subCategory;

    protected View.OnClickListener clickListener;

    private ItemMyTuneSubCategoryBinding(LinearLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
        // Only a null label falls back to the name; the item is stored before the text is set.
        textView.setText(subCategory.getLabel() != null ? subCategory.getLabel() : subCategory.getName());
    }

    public void setClickListener(android.view.View.OnClickListener listener) {
        this.clickListener = listener;
        // The listener goes on the whole row, not on the image or text alone.
        rootView.setOnClickListener(listener);
    }

    public static ItemMyTuneSubCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The row is inflated without attaching so the row itself is returned, then added to root
        // by hand when asked.
        View view = inflater.inflate(LayoutIds3.item_my_tune_sub_category, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ItemMyTuneSubCategoryBinding((LinearLayout) view, imageView, textView);
            }
        }
        // id holds whichever lookup failed last, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
