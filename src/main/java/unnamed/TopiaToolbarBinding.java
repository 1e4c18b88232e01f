/*
 * Binds the toolbar's back button and title after the toolbar layout has been inflated straight
 * into its parent, so that parent is also the binding's root. A caller must use inflate with the
 * toolbar view as parent, or call bind on a view that already holds both children. bind then finds
 * each child by id and throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for view_topia_toolbar, merged into TopiaToolbar: its back button and title. */
public final class TopiaToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  private TopiaToolbarBinding(@NonNull View rootView, @NonNull ImageView backButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into [parent] (the toolbar). */
  @NonNull
  public static TopiaToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the new views to parent, so the
    // root passed to bind is parent itself and not a new view.
    inflater.inflate(R.layout.view_topia_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static TopiaToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first
    // missing view, which the message below reports.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new TopiaToolbarBinding(rootView, backButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
