/*
 * Holds the views of the popup_cinema_attribute layout and creates them in one of two ways.
 * inflate builds the layout, adds it to a parent when asked, and then hands it to bind. bind takes
 * a view that is already built, looks up each required child, and throws a NullPointerException
 * naming the first one that is absent. A layout edit that drops one of these IDs therefore fails
 * at bind time, not later when the view is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for popup_cinema_attribute: the cinema's subscription popup, its title, message, dismiss and confirm. */
public final class PopupBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView title;
  public final android.widget.TextView message;
  public final android.widget.Button dismissButton;
  public final android.widget.Button confirmButton;

  private PopupBinding(android.widget.LinearLayout rootView, android.widget.TextView title, android.widget.TextView message, android.widget.Button dismissButton, android.widget.Button confirmButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.dismissButton = dismissButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static PopupBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static PopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the
    // explicit addView does the attaching; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_cinema_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupBinding bind(View rootView) {
    // The IDs are checked in the order title, message, dismissButton, confirmButton, so the error
    // names the earliest one that is absent.
    android.widget.TextView title = rootView.findViewById(R.id.title);
    if (title == null) throw missing(rootView, R.id.title);
    android.widget.TextView message = rootView.findViewById(R.id.message);
    if (message == null) throw missing(rootView, R.id.message);
    android.widget.Button dismissButton = rootView.findViewById(R.id.dismissButton);
    if (dismissButton == null) throw missing(rootView, R.id.dismissButton);
    android.widget.Button confirmButton = rootView.findViewById(R.id.confirmButton);
    if (confirmButton == null) throw missing(rootView, R.id.confirmButton);
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new PopupBinding((android.widget.LinearLayout) rootView, title, message, dismissButton, confirmButton);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
