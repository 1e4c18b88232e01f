/*
 * Binds fragment_rrbt under a LinearLayout root: the SwitchMyTune toggle, a service message text,
 * the default configuration container and a song count text. inflate inflates the layout
 * unattached, adds it to the parent on request, and calls bind. bind looks up the four children in
 * order and throws, naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mm.cws.telenor.app.mytune.customview.SwitchMyTune;

/** Binding for fragment_rrbt (RrbtFragment): the RRBT switch, its message and the default configuration. */
public final class FragmentRrbtBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * A custom SwitchMyTune type, so findChildViewById's generic result is cast to it. A different
   * view type under that id throws ClassCastException.
   */
  public final SwitchMyTune switchRrbt;
  public final TextView serviceMessageText;
  public final LinearLayout defaultConfigLayout;
  public final TextView songCountText;

  private FragmentRrbtBinding(LinearLayout rootView, SwitchMyTune switchRrbt, TextView serviceMessageText, LinearLayout defaultConfigLayout, TextView songCountText) {
    this.rootView = rootView;
    this.switchRrbt = switchRrbt;
    this.serviceMessageText = serviceMessageText;
    this.defaultConfigLayout = defaultConfigLayout;
    this.songCountText = songCountText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRrbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when asked, so it is never
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_rrbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRrbtBinding bind(View rootView) {
    int id;
    // The labelled block sends each failed lookup to the one throw below.
    missingId: {
      id = R.id.switchRrbt;
      SwitchMyTune switchRrbt = ViewBindings.findChildViewById(rootView, id);
      if (switchRrbt == null) {
        break missingId;
      }
      id = R.id.serviceMessageText;
      TextView serviceMessageText = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageText == null) {
        break missingId;
      }
      id = R.id.defaultConfigLayout;
      LinearLayout defaultConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultConfigLayout == null) {
        break missingId;
      }
      id = R.id.songCountText;
      TextView songCountText = ViewBindings.findChildViewById(rootView, id);
      if (songCountText == null) {
        break missingId;
      }
      return new FragmentRrbtBinding((LinearLayout) rootView, switchRrbt, serviceMessageText, defaultConfigLayout, songCountText);
    }
    // For example, if defaultConfigLayout is absent, switchRrbt and serviceMessageText were found,
    // id is R.id.defaultConfigLayout so that name is reported, and songCountText is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
