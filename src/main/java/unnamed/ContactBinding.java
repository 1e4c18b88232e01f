/*
 * Typed holder for the three views of the contact row layout. inflate builds the row, optionally
 * adds it to the parent, and hands it to bind, which finds the photo, name and remove button by
 * id. The first id bind cannot find stops the lookup and throws a NullPointerException naming that
 * id, so a returned binding never holds a null view.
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

/** Binding for contact (ContactAdapter): the member's photo, name and remove button. */
public final class ContactBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivContactImage;
  public final TextView tvName;
  public final ImageView btRemove;

  private ContactBinding(LinearLayout rootView, ImageView ivContactImage, TextView tvName, ImageView btRemove) {
    this.rootView = rootView;
    this.ivContactImage = ivContactImage;
    this.tvName = tvName;
    this.btRemove = btRemove;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactBinding bind(View rootView) {
    int id;
    // A break leaves id at the missing view's id, which the throw after the block reads.
    missingId: {
      id = R.id.ivContactImage;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.btRemove;
      ImageView btRemove = ViewBindings.findChildViewById(rootView, id);
      if (btRemove == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so the row layout's top element must be one.
      return new ContactBinding((LinearLayout) rootView, ivContactImage, tvName, btRemove);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
