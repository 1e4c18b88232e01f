/*
 * Exposes the default configuration screen's song list container and its add and save buttons.
 * inflate creates the layout and calls bind, which finds the three children in order and throws
 * for the first missing one. The root must be a LinearLayout.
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

/** Binding for fragment_default_config (DefaultConfigFragment): the song list, add and save buttons. */
public final class FragmentDefaultConfigBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FragmentContainerView songListContainer;
  public final MaterialButton btAddSong;
  public final MaterialButton btSave;

  private FragmentDefaultConfigBinding(LinearLayout rootView, FragmentContainerView songListContainer,
      MaterialButton btAddSong, MaterialButton btSave) {
    this.rootView = rootView;
    this.songListContainer = songListContainer;
    this.btAddSong = btAddSong;
    this.btSave = btSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only lends layout params to inflate. Attaching is done by addView when asked, so
   * attachToParent true needs a non-null parent.
   */
  public static FragmentDefaultConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_default_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDefaultConfigBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to that view's id. For example,
    // with btSave absent, the container and btAddSong were found and the message names btSave.
    missingId: {
      id = R.id.songListContainer;
      FragmentContainerView songListContainer = ViewBindings.findChildViewById(rootView, id);
      if (songListContainer == null) {
        break missingId;
      }
      id = R.id.btAddSong;
      MaterialButton btAddSong = ViewBindings.findChildViewById(rootView, id);
      if (btAddSong == null) {
        break missingId;
      }
      id = R.id.btSave;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }
      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // rather than a missing-view error.
      return new FragmentDefaultConfigBinding((LinearLayout) rootView, songListContainer, btAddSong, btSave);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
