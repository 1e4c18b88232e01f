package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mm.cws.telenor.app.api.model.responsemodel.mytune.Category;

/** Binding for item_my_tune_category: a category of the caller tunes home (MyTuneCategoryAdapter). */
public final class ItemMyTuneCategoryBinding implements ViewBinding {
  private final TextView rootView;
  private Category category;

  private ItemMyTuneCategoryBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public Category getCategory() {
    return category;
  }

  /** Shows the category: its label (else its name) on its colour. */
  public void setCategory(Category category) {
    this.category = category;
    rootView.setText(category.getLabel() != null ? category.getLabel() : category.getName());
    Integer color = category.getColor();
    if (color != null) {
      rootView.setBackgroundColor(color);
    }
  }

  public void setClickListener(View.OnClickListener listener) {
    rootView.setOnClickListener(listener);
  }

  /** The category is shown as it is set: nothing waits. */
  public void executePendingBindings() {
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
