package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for item_my_tune_category: a category of the caller tunes home (CategoryAdapter). */
public final class ItemMyTuneCategoryBinding implements ViewBinding {
  private final TextView rootView;

  private ItemMyTuneCategoryBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemMyTuneCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_tune_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyTuneCategoryBinding bind(View rootView) {
    return new ItemMyTuneCategoryBinding((TextView) rootView);
  }
}
