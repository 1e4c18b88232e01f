/*
 * Wraps a special-caller row from item_special_caller. msisdnText and songTitleText are text
 * views, and secondaryAction and primaryAction are icon views, all public for the adapter to fill
 * and wire. inflate and bind follow one path: bind resolves the four children by id and refuses to
 * build the binding if any is absent.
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

/** Binding for item_special_caller: a special caller of the caller settings (number, tune, settings and delete). */
public final class ItemSpecialCallerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView msisdnText;
  public final TextView songTitleText;
  public final ImageView secondaryAction;
  public final ImageView primaryAction;

  private ItemSpecialCallerBinding(LinearLayout rootView, TextView msisdnText, TextView songTitleText, ImageView secondaryAction, ImageView primaryAction) {
    this.rootView = rootView;
    this.msisdnText = msisdnText;
    this.songTitleText = songTitleText;
    this.secondaryAction = secondaryAction;
    this.primaryAction = primaryAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSpecialCallerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so parent still sets its layout params. It joins parent only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_special_caller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpecialCallerBinding bind(View rootView) {
    int id;
    // The four ids are checked in field order, msisdnText first and primaryAction last. A null
    // result breaks out of the block with id left on that view, so the exception names the first
    // absent one.
    missingId: {
      id = R.id.msisdnText;
      TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }
      id = R.id.songTitleText;
      TextView songTitleText = ViewBindings.findChildViewById(rootView, id);
      if (songTitleText == null) {
        break missingId;
      }
      id = R.id.secondaryAction;
      ImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      id = R.id.primaryAction;
      ImageView primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }
      // Reached only with all four views found. The cast needs a LinearLayout root.
      return new ItemSpecialCallerBinding((LinearLayout) rootView, msisdnText, songTitleText, secondaryAction, primaryAction);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
