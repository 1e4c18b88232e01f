/*
 * Inflates viewlayout_tm_player and holds its root and seven child views as fields. bind looks up
 * each required view in turn and throws on the first missing one, naming its resource. backButton2
 * is looked up last and kept even when null, so callers must check it before use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/** Binding for viewlayout_tm_player: the cinema player, its thumbnail, play button, logo, user id, next button and the fullscreen cross (may be absent). */
public final class ViewlayoutTmPlayerBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a RelativeLayout or bind
   * throws ClassCastException.
   */
  private final android.widget.RelativeLayout rootView;
  public final com.google.android.exoplayer2.ui.StyledPlayerView styledPlayerView;
  public final android.widget.ImageView ivThumb;
  public final android.widget.ImageView ivPlay;
  public final android.widget.ImageView ivLogo;
  public final android.widget.TextView tvUserId;
  public final android.widget.Button btNextVideo;
  public final android.widget.ImageView backButton2;

  private ViewlayoutTmPlayerBinding(android.widget.RelativeLayout rootView, com.google.android.exoplayer2.ui.StyledPlayerView styledPlayerView, android.widget.ImageView ivThumb, android.widget.ImageView ivPlay, android.widget.ImageView ivLogo, android.widget.TextView tvUserId, android.widget.Button btNextVideo, android.widget.ImageView backButton2) {
    this.rootView = rootView;
    this.styledPlayerView = styledPlayerView;
    this.ivThumb = ivThumb;
    this.ivPlay = ivPlay;
    this.ivLogo = ivLogo;
    this.tvUserId = tvUserId;
    this.btNextVideo = btNextVideo;
    this.backButton2 = backButton2;
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not applied until the
   * view is added somewhere.
   */
  public static ViewlayoutTmPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewlayoutTmPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating rather than by inflate, so the view
    // passed to bind is always the layout's own root. With a null parent and a true flag, addView
    // throws.
    View root = inflater.inflate(R.layout.viewlayout_tm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewlayoutTmPlayerBinding bind(View rootView) {
    com.google.android.exoplayer2.ui.StyledPlayerView styledPlayerView = rootView.findViewById(R.id.styledPlayerView);
    if (styledPlayerView == null) throw missing(rootView, R.id.styledPlayerView);
    android.widget.ImageView ivThumb = rootView.findViewById(R.id.ivThumb);
    if (ivThumb == null) throw missing(rootView, R.id.ivThumb);
    android.widget.ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
    if (ivPlay == null) throw missing(rootView, R.id.ivPlay);
    android.widget.ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
    if (ivLogo == null) throw missing(rootView, R.id.ivLogo);
    android.widget.TextView tvUserId = rootView.findViewById(R.id.tvUserId);
    if (tvUserId == null) throw missing(rootView, R.id.tvUserId);
    android.widget.Button btNextVideo = rootView.findViewById(R.id.btNextVideo);
    if (btNextVideo == null) throw missing(rootView, R.id.btNextVideo);
    // This view is optional and not checked, so the binding is built with null when the layout has
    // no backButton2.
    android.widget.ImageView backButton2 = rootView.findViewById(R.id.backButton2);
    return new ViewlayoutTmPlayerBinding((android.widget.RelativeLayout) rootView, styledPlayerView, ivThumb, ivPlay, ivLogo, tvUserId, btNextVideo, backButton2);
  }

  /**
   * Builds the exception instead of throwing it, so that bind can write throw missing(...) and the
   * compiler sees each branch end.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
