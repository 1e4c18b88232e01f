/*
 * View binding for the song selection dialog layout: a LinearLayout root with a container for the
 * song list fragment and a cancel button, both required.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** Binding for song_selection_dialog (SongSelectionDialog): the song list and its cancel button. */
public final class SongSelectionDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FragmentContainerView songListContainer;
  public final MaterialButton cancelButton;

  private SongSelectionDialogBinding(LinearLayout rootView, FragmentContainerView songListContainer, MaterialButton cancelButton) {
    this.rootView = rootView;
    this.songListContainer = songListContainer;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached so it still takes the parent's layout params, and it is added
   * to parent only when attachToParent is true, which needs a non-null parent.
   */
  public static SongSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.song_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SongSelectionDialogBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so the NullPointerException names whichever required view
    // is missing first. A root that is not a LinearLayout fails the cast instead.
    missingId: {
      id = R.id.songListContainer;
      FragmentContainerView songListContainer = ViewBindings.findChildViewById(rootView, id);
      if (songListContainer == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      return new SongSelectionDialogBinding((LinearLayout) rootView, songListContainer, cancelButton);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
