/*
 * Inflates or binds the empty-list layout and keeps only its root. bind looks up no children, so
 * it can't fail on a missing id; it only casts the root to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for layout_empty_view: the note shown over an empty list. */
public final class LayoutEmptyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LayoutEmptyViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyViewBinding bind(View rootView) {
    return new LayoutEmptyViewBinding((LinearLayout) rootView);
  }
}
