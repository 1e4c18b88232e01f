/*
 * Wraps one caller-group row from item_caller_group and exposes its group-name text and two icon
 * views as public fields for the adapter to fill and wire. inflate builds the row from the layout
 * and hands it to bind, and bind can also wrap a row inflated elsewhere. Both paths end in the
 * same id lookups, so a layout lacking any of the three views fails when the binding is made, not
 * later.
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

/** Binding for item_caller_group: a caller group of the caller settings (name, settings and delete). */
public final class ItemCallerGroupBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvGroupName;
  public final ImageView btCallerSettings;
  public final ImageView btCallerDelete;

  private ItemCallerGroupBinding(LinearLayout rootView, TextView tvGroupName, ImageView btCallerSettings, ImageView btCallerDelete) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.btCallerSettings = btCallerSettings;
    this.btCallerDelete = btCallerDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCallerGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the layout params. The row is then
    // added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_caller_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCallerGroupBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the exception below names that one.
    missingId: {
      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }
      id = R.id.btCallerSettings;
      ImageView btCallerSettings = ViewBindings.findChildViewById(rootView, id);
      if (btCallerSettings == null) {
        break missingId;
      }
      id = R.id.btCallerDelete;
      ImageView btCallerDelete = ViewBindings.findChildViewById(rootView, id);
      if (btCallerDelete == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout, else ClassCastException.
      return new ItemCallerGroupBinding((LinearLayout) rootView, tvGroupName, btCallerSettings, btCallerDelete);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
