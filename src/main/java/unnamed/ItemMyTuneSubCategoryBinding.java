package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mm.cws.telenor.app.api.model.responsemodel.mytune.SubCategory;

/**
 * Holds the item's image and text views. setSubCategory and setClickListener are left for a
 * subclass to implement.
 */
public abstract class ItemMyTuneSubCategoryBinding extends androidx.databinding.l {

    public final ImageView imageView;

    public final TextView textView;

    protected SubCategory subCategory;

    protected View.OnClickListener clickListener;

    protected ItemMyTuneSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public abstract void setSubCategory(SubCategory subCategory);

    public abstract void setClickListener(android.view.View.OnClickListener listener);

    public static ItemMyTuneSubCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using androidx.databinding.e.d() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.e.d());
    }

    public static ItemMyTuneSubCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes item_my_tune_sub_category inflates to this binding type. Any other type
        // fails here with ClassCastException.
        return (ItemMyTuneSubCategoryBinding)
                androidx.databinding.l.B(inflater, LayoutIds3.item_my_tune_sub_category, root, attachToRoot, component);
    }
}
