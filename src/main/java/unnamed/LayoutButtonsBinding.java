/*
 * Inflates or binds a title's action button row and holds its views. bind finds each one with
 * findViewById, in the order of the fields, and throws at the first one missing through missing,
 * which builds the message. The root must be a LinearLayout. The binding only holds references; it
 * sets no text or visibility itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for layout_buttons: a title's view count, its My List toggle and its share button. */
public final class LayoutButtonsBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvViewCount;
  /**
   * btnMyList and btnShare are typed as plain View, so any view class in the layout fits; their
   * icons and label are separate fields.
   */
  public final android.view.View btnMyList;
  public final android.widget.ImageView ivMyList;
  public final android.widget.TextView tvMyList;
  public final android.view.View btnShare;
  public final android.widget.ImageView ivShare;
  /**
   * Nothing here sets the visibility of pbShare or ivShare, so the layout's defaults stand until a
   * caller changes them.
   */
  public final android.widget.ProgressBar pbShare;

  private LayoutButtonsBinding(android.widget.LinearLayout rootView, android.widget.TextView tvViewCount, android.view.View btnMyList, android.widget.ImageView ivMyList, android.widget.TextView tvMyList, android.view.View btnShare, android.widget.ImageView ivShare, android.widget.ProgressBar pbShare) {
    this.rootView = rootView;
    this.tvViewCount = tvViewCount;
    this.btnMyList = btnMyList;
    this.ivMyList = ivMyList;
    this.tvMyList = tvMyList;
    this.btnShare = btnShare;
    this.ivShare = ivShare;
    this.pbShare = pbShare;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutButtonsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LayoutButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutButtonsBinding bind(View rootView) {
    // findViewById searches the whole subtree, rootView included. The order of these lookups
    // decides which id is reported when several are absent.
    android.widget.TextView tvViewCount = rootView.findViewById(R.id.tvViewCount);
    if (tvViewCount == null) throw missing(rootView, R.id.tvViewCount);
    android.view.View btnMyList = rootView.findViewById(R.id.btnMyList);
    if (btnMyList == null) throw missing(rootView, R.id.btnMyList);
    android.widget.ImageView ivMyList = rootView.findViewById(R.id.ivMyList);
    if (ivMyList == null) throw missing(rootView, R.id.ivMyList);
    android.widget.TextView tvMyList = rootView.findViewById(R.id.tvMyList);
    if (tvMyList == null) throw missing(rootView, R.id.tvMyList);
    android.view.View btnShare = rootView.findViewById(R.id.btnShare);
    if (btnShare == null) throw missing(rootView, R.id.btnShare);
    android.widget.ImageView ivShare = rootView.findViewById(R.id.ivShare);
    if (ivShare == null) throw missing(rootView, R.id.ivShare);
    android.widget.ProgressBar pbShare = rootView.findViewById(R.id.pbShare);
    if (pbShare == null) throw missing(rootView, R.id.pbShare);
    // The cast needs a LinearLayout root; any other root type throws ClassCastException.
    return new LayoutButtonsBinding((android.widget.LinearLayout) rootView, tvViewCount, btnMyList, ivMyList, tvMyList, btnShare, ivShare, pbShare);
  }

  /**
   * This returns the exception rather than throwing it, so each call site reads "throw
   * missing(...)" and the compiler sees that path end.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
