/*
 * Binds the fragment_assoc_registration_form layout. inflate creates the view tree, and bind
 * resolves the app bar, continue button, terms checkbox, email and full-name fields, number text,
 * location and township spinners and terms text, keeping them as final fields with the root cast
 * to LinearLayout. The app bar child is itself wrapped by AppBarBinding.bind. Lookups run in a
 * fixed order, and the first one that returns null ends bind with a NullPointerException naming
 * that resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class FragmentAssocRegistrationFormBinding implements ViewBinding {
   public final AppBarBinding appBar;
   public final Button btnContinue;
   public final CheckBox cbTerms;
   public final EditText etEmail;
   public final EditText etFullName;
   /**
    * Bound as a TextView rather than an EditText, so any TextView with this id satisfies the cast.
    */
   public final TextView etNumber;
   public final Spinner spinnerLocation;
   public final Spinner spinnerTownship;
   public final TextView tvTnc;
   private final LinearLayout rootView;

   private FragmentAssocRegistrationFormBinding(LinearLayout rootView, AppBarBinding appBar, Button btnContinue, CheckBox cbTerms, EditText etEmail, EditText etFullName, TextView etNumber, Spinner spinnerLocation, Spinner spinnerTownship, TextView tvTnc) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.btnContinue = btnContinue;
      this.cbTerms = cbTerms;
      this.etEmail = etEmail;
      this.etFullName = etFullName;
      this.etNumber = etNumber;
      this.spinnerLocation = spinnerLocation;
      this.spinnerTownship = spinnerTownship;
      this.tvTnc = tvTnc;
   }

   public static FragmentAssocRegistrationFormBinding bind(View view) {
      // id is reassigned before each of the nine lookups so that, on failure, the message names
      // the first view that was not found.
      int id = ResourceIds.appBarLayout;
      View appBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (appBarView != null) {
         AppBarBinding appBar = AppBarBinding.bind(appBarView);
         id = ResourceIds.btnContinue;
         Button btnContinue = (Button)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (btnContinue != null) {
            id = ResourceIds.cbTerms;
            CheckBox cbTerms = (CheckBox)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cbTerms != null) {
               id = ResourceIds.etEmail;
               EditText etEmail = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (etEmail != null) {
                  id = ResourceIds.etFullName;
                  EditText etFullName = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (etFullName != null) {
                     id = ResourceIds.etNumber;
                     TextView etNumber = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if (etNumber != null) {
                        id = ResourceIds.spinnerLocation;
                        Spinner spinnerLocation = (Spinner)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (spinnerLocation != null) {
                           id = ResourceIds.spinnerTownship;
                           Spinner spinnerTownship = (Spinner)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if (spinnerTownship != null) {
                              id = ResourceIds.tvTnc;
                              TextView tvTnc = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if (tvTnc != null) {
                                 // Built only when every lookup succeeded; the root cast throws
                                 // ClassCastException if the layout root is not a LinearLayout.
                                 return new FragmentAssocRegistrationFormBinding((LinearLayout)view, appBar, btnContinue, cbTerms, etEmail, etFullName, etNumber, spinnerLocation, spinnerTownship, tvTnc);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup, with id still holding that lookup's id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FragmentAssocRegistrationFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false, so parent only supplies layout parameters, and then
      // added by hand; parent must be non-null when attachToParent is true.
      View view = inflater.inflate(LayoutIds3.fragment_assoc_registration_form, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
