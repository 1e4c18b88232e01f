/*
 * Wraps an already inflated add-member layout, resolving seven child views by id through
 * ViewBindings3.findChildViewById and exposing them as final fields. bind checks the button, the
 * number field, four linear layouts and the current-number text in a fixed order, and builds the
 * binding only when every one is present. getRoot returns the view that was passed to bind, cast
 * to RelativeLayout, so callers inflate the layout themselves before binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AddMemberBinding implements ViewBinding {
   public final Button btnAddMember;
   public final EditText etUserNumber;
   public final LinearLayout llChooseContact;
   public final LinearLayout llMain;
   public final LinearLayout llProfileClick;
   public final LinearLayout llProfileView;
   private final RelativeLayout rootView;
   public final TextView tvCurrentNumber;

   private AddMemberBinding(RelativeLayout rootView, Button btnAddMember, EditText etUserNumber, LinearLayout llChooseContact, LinearLayout llMain, LinearLayout llProfileClick, LinearLayout llProfileView, TextView tvCurrentNumber) {
      this.rootView = rootView;
      this.btnAddMember = btnAddMember;
      this.etUserNumber = etUserNumber;
      this.llChooseContact = llChooseContact;
      this.llMain = llMain;
      this.llProfileClick = llProfileClick;
      this.llProfileView = llProfileView;
      this.tvCurrentNumber = tvCurrentNumber;
   }

   public static AddMemberBinding bind(View view) {
      // id is updated before each lookup and the nested checks stop at the first miss, so the
      // exception below reports the first view that was not found.
      int id = ResourceIds.btnAddMember;
      Button btnAddMember = (Button)ViewBindings3.findChildViewById(view, id);
      if (btnAddMember != null) {
         id = ResourceIds.etUserNumber;
         EditText etUserNumber = (EditText)ViewBindings3.findChildViewById(view, id);
         if (etUserNumber != null) {
            id = ResourceIds.llChooseContact;
            LinearLayout llChooseContact = (LinearLayout)ViewBindings3.findChildViewById(view, id);
            if (llChooseContact != null) {
               id = ResourceIds.llMain;
               LinearLayout llMain = (LinearLayout)ViewBindings3.findChildViewById(view, id);
               if (llMain != null) {
                  id = ResourceIds.llProfileClick;
                  LinearLayout llProfileClick = (LinearLayout)ViewBindings3.findChildViewById(view, id);
                  if (llProfileClick != null) {
                     id = ResourceIds.llProfileView;
                     LinearLayout llProfileView = (LinearLayout)ViewBindings3.findChildViewById(view, id);
                     if (llProfileView != null) {
                        id = ResourceIds.tvCurrentNumber;
                        TextView tvCurrentNumber = (TextView)ViewBindings3.findChildViewById(view, id);
                        if (tvCurrentNumber != null) {
                           // Casting the root throws ClassCastException if the layout root is not
                           // a RelativeLayout.
                           return new AddMemberBinding((RelativeLayout)view, btnAddMember, etUserNumber, llChooseContact, llMain, llProfileClick, llProfileView, tvCurrentNumber);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the saved id into its
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
