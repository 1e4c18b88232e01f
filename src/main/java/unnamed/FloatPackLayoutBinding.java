/*
 * Binds a float-pack screen layout to typed fields. The static bind method looks up each required
 * child by ID, including two nested bindings for the toolbar and bottom navigation. The result is
 * a binding whose root is the given RelativeLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class FloatPackLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final NotificationToolbarBinding appBar;

  public final BottomNavigationBinding bottomNav;

  public final RelativeLayout btnFloatPack;

  public final FrameLayout container;

  public final ImageView imgPackButton;

  public final RelativeLayout contentRoot;

  private FloatPackLayoutBinding(RelativeLayout rootView, NotificationToolbarBinding appBar,
      BottomNavigationBinding bottomNav, RelativeLayout btnFloatPack, FrameLayout container,
      ImageView imgPackButton, RelativeLayout contentRoot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.btnFloatPack = btnFloatPack;
    this.container = container;
    this.imgPackButton = imgPackButton;
    this.contentRoot = contentRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Checks children in a fixed order and stops at the first one that is missing. The caller must
   * pass the RelativeLayout root, because it is cast directly.
   */
  public static FloatPackLayoutBinding bind(View view) {
    // id always holds the ID currently being looked up, so the exception below names the exact
    // view that was not found.
    int id = ResourceIds.appBarLayout;
    View child;
    if ((child = ViewBindings3.findChildViewById(view, id)) != null) {
      NotificationToolbarBinding appBar = NotificationToolbarBinding.bind(child);
      id = ResourceIds.appBottomnav;
      if ((child = ViewBindings3.findChildViewById(view, id)) != null) {
        BottomNavigationBinding bottomNav = BottomNavigationBinding.bind(child);
        id = ResourceIds.btnFloatPack;
        RelativeLayout btnFloatPack = (RelativeLayout)ViewBindings3.findChildViewById(view, id);
        if (btnFloatPack != null) {
          id = ResourceIds.container;
          FrameLayout container = (FrameLayout)ViewBindings3.findChildViewById(view, id);
          if (container != null) {
            id = ResourceIds.imgPackButton;
            ImageView imgPackButton = (ImageView)ViewBindings3.findChildViewById(view, id);
            if (imgPackButton != null) {
              // The root view doubles as contentRoot, so both fields refer to the same object.
              RelativeLayout contentRoot = (RelativeLayout)view;
              return new FloatPackLayoutBinding((RelativeLayout)view, appBar, bottomNav, btnFloatPack, container, imgPackButton, contentRoot);
            }
          }
        }
      }
    }
    // The message is built from the resource name rather than the numeric ID so that the missing
    // view can be identified.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
