/*
 * Wraps fragment_cinema_vod_native, exposing a text view and a list under a LinearLayout root.
 * bind requires both children and throws, through missing, for the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_cinema_vod_native: the subscription link and a provider's rows. */
public final class CinemaListBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView containerViewReg;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private CinemaListBinding(android.widget.LinearLayout rootView, android.widget.TextView containerViewReg, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerViewReg = containerViewReg;
    this.recyclerView = recyclerView;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container
   * itself.
   */
  public static CinemaListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CinemaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_vod_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CinemaListBinding bind(View rootView) {
    // containerViewReg is checked before recyclerView, so when both are absent only
    // containerViewReg appears in the error.
    android.widget.TextView containerViewReg = rootView.findViewById(R.id.containerViewReg);
    if (containerViewReg == null) throw missing(rootView, R.id.containerViewReg);
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) throw missing(rootView, R.id.recyclerView);
    // Reached only with both views found. A root of another type fails the cast with
    // ClassCastException.
    return new CinemaListBinding((android.widget.LinearLayout) rootView, containerViewReg, recyclerView);
  }

  /**
   * Returns rather than throws the exception, so each caller writes throw itself. The message
   * carries the resource name of the id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
