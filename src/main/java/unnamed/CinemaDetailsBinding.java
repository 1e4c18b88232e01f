/*
 * Binds a details screen whose root is a RelativeLayout. inflate() expands the layout, and bind()
 * resolves two included sections, three text views and a custom video player by ID before calling
 * the private constructor. The included sections are wrapped in their own bindings rather than
 * kept as raw views. The first ID that is not found stops binding and is reported by name in a
 * NullPointerException.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mm.cws.telenor.app.common.TmVideoPlayerView;

public final class CinemaDetailsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LayoutButtonsBinding layoutButtons;

  public final CinemaSectionBinding layoutMoreLikeThis;

  public final TextView tvDescription;

  public final TextView tvDuration;

  public final TextView tvTitle;

  public final TmVideoPlayerView videoPlayerView;

  private CinemaDetailsBinding(RelativeLayout rootView,
      LayoutButtonsBinding layoutButtons,
      CinemaSectionBinding layoutMoreLikeThis, TextView tvDescription,
      TextView tvDuration, TextView tvTitle,
      TmVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.layoutMoreLikeThis = layoutMoreLikeThis;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  public static CinemaDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true; a
   * null parent with true makes addView throw.
   */
  public static CinemaDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds3.fragment_cinema_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it names the view that was not found; a found
   * view of the wrong class fails on its cast instead.
   */
  public static CinemaDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.layoutButtons;
      View layoutButtons = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }
      // Both included views are wrapped only after their null checks, so the nested bind calls
      // always receive views that were found.
      LayoutButtonsBinding binding_layoutButtons = LayoutButtonsBinding.bind(layoutButtons);

      id = ResourceIds.layoutMoreLikeThis;
      View layoutMoreLikeThis = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreLikeThis == null) {
        break missingId;
      }
      CinemaSectionBinding binding_layoutMoreLikeThis = CinemaSectionBinding.bind(layoutMoreLikeThis);

      id = ResourceIds.tvDescription;
      TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.tvDuration;
      TextView tvDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.videoPlayerView;
      TmVideoPlayerView videoPlayerView = (TmVideoPlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root itself is cast, so this binding only fits a view tree whose top view is a
      // RelativeLayout.
      return new CinemaDetailsBinding((RelativeLayout) rootView, binding_layoutButtons,
          binding_layoutMoreLikeThis, tvDescription, tvDuration, tvTitle, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
