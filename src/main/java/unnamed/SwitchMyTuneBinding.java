/*
 * Binds switch_my_tune's root LinearLayout to its off label, on label and switch. inflate always
 * inflates detached and adds the root itself when asked, then hands the root to bind. bind looks
 * the children up inside a labelled block, and any missing one breaks out to a single throw that
 * names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for switch_my_tune (SwitchMyTune): the switch and its on and off labels. */
public final class SwitchMyTuneBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textViewOff;
  public final TextView textViewOn;
  public final SwitchCompat switchView;

  private SwitchMyTuneBinding(LinearLayout rootView, TextView textViewOff, TextView textViewOn, SwitchCompat switchView) {
    this.rootView = rootView;
    this.textViewOff = textViewOff;
    this.textViewOn = textViewOn;
    this.switchView = switchView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SwitchMyTuneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually means bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.switch_my_tune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchMyTuneBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block. At that point id still holds the missing view's
    // id for the exception message.
    missingId: {
      id = R.id.textViewOff;
      TextView textViewOff = ViewBindings.findChildViewById(rootView, id);
      if (textViewOff == null) {
        break missingId;
      }
      id = R.id.textViewOn;
      TextView textViewOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewOn == null) {
        break missingId;
      }
      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }
      // Reached only when all three views were found. The root must be a LinearLayout or the cast
      // throws.
      return new SwitchMyTuneBinding((LinearLayout) rootView, textViewOff, textViewOn, switchView);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
