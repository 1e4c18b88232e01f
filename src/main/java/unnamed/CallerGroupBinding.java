/*
 * Holds the views of the caller_group layout and builds them from an inflated tree. inflate always
 * inflates detached, adds the root to the parent only when asked, then hands the root to bind.
 * bind looks each required child up in a fixed order and stops at the first that is absent,
 * throwing with that child's resource name. The root must be a NestedScrollView, because bind
 * casts it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** Binding for caller_group (CallerGroupFragment): name, members, tunes and the buttons. */
public final class CallerGroupBinding implements ViewBinding {
  private final NestedScrollView rootView;
  public final EditText etGroupName;
  public final RecyclerView rvMembers;
  public final MaterialButton addContactButton;
  public final MaterialButton addMemberButton;
  public final FragmentContainerView songListContainer;
  public final MaterialButton addSongButton;
  public final MaterialButton createGroupButton;

  private CallerGroupBinding(NestedScrollView rootView, EditText etGroupName, RecyclerView rvMembers,
      MaterialButton addContactButton, MaterialButton addMemberButton, FragmentContainerView songListContainer,
      MaterialButton addSongButton, MaterialButton createGroupButton) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.rvMembers = rvMembers;
    this.addContactButton = addContactButton;
    this.addMemberButton = addMemberButton;
    this.songListContainer = songListContainer;
    this.addSongButton = addSongButton;
    this.createGroupButton = createGroupButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Inflating
   * with false and adding afterwards lets bind run on the same root either way.
   */
  public static CallerGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caller_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallerGroupBinding bind(View rootView) {
    // Declared outside the labelled block so that, after any break, the throw below can still read
    // which lookup failed.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a failure reports exactly this view. If
      // etGroupName and rvMembers were both absent, only etGroupName would be named.
      id = R.id.etGroupName;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }
      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }
      id = R.id.addContactButton;
      MaterialButton addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }
      id = R.id.addMemberButton;
      MaterialButton addMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberButton == null) {
        break missingId;
      }
      id = R.id.songListContainer;
      FragmentContainerView songListContainer = ViewBindings.findChildViewById(rootView, id);
      if (songListContainer == null) {
        break missingId;
      }
      id = R.id.addSongButton;
      MaterialButton addSongButton = ViewBindings.findChildViewById(rootView, id);
      if (addSongButton == null) {
        break missingId;
      }
      id = R.id.createGroupButton;
      MaterialButton createGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (createGroupButton == null) {
        break missingId;
      }
      // Reached only when all seven lookups found a view. A root of any other type fails here with
      // ClassCastException rather than the missing-view error.
      return new CallerGroupBinding((NestedScrollView) rootView, etGroupName, rvMembers, addContactButton,
          addMemberButton, songListContainer, addSongButton, createGroupButton);
    }
    // Reached only by a break. getResourceName turns the id back into its name for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
