/*
 * View binding for a dialog with an OK button, two images, and title and text views. inflate
 * builds the layout and optionally attaches it, then bind looks up each required child by id and
 * wraps them with the FrameLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DialogCommonBinding implements ViewBinding {
   public final Button btnOk;
   public final ImageView img;
   public final ImageView imgDismissDialog;
   private final FrameLayout rootView;
   public final TextView tvText;
   public final TextView tvTitle;

   private DialogCommonBinding(FrameLayout rootView, Button btnOk, ImageView img, ImageView imgDismissDialog, TextView tvText, TextView tvTitle) {
      this.rootView = rootView;
      this.btnOk = btnOk;
      this.img = img;
      this.imgDismissDialog = imgDismissDialog;
      this.tvText = tvText;
      this.tvTitle = tvTitle;
   }

   /**
    * Children are looked up in a fixed order, and id always holds the id last tried, so the
    * exception names the first missing view. The given view must itself be a FrameLayout or the
    * cast fails.
    */
   public static DialogCommonBinding bind(View view) {
      int id = ResourceIds.btnOK;
      Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (button != null) {
         id = ResourceIds.img;
         ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (image != null) {
            id = ResourceIds.imgDismissDialog;
            ImageView dismissImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dismissImage != null) {
               id = ResourceIds.tvText;
               TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (text != null) {
                  id = ResourceIds.tvTitle;
                  TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                     return new DialogCommonBinding((FrameLayout) view, button, image, dismissImage, text, title);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the id into a readable
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching makes the call return the layout root rather than the parent,
      // so bind gets the right view; parent must be non-null when attachToParent is true.
      View view = inflater.inflate(LayoutIds3.dialog_layout_associate_common, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
