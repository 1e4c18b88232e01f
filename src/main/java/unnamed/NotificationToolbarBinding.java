/*
 * Binds the views of a notification toolbar layout whose root is an AppBarLayout. bind looks up
 * ten required children by resource id in a fixed order. The first child not found ends the
 * lookups with a NullPointerException that names that id's resource. When all ten are found the
 * binding is built, and the root serves as both getRoot and appBarLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class NotificationToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier rightItemBarrier;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final MaterialButton titleLeftButton;

  @NonNull
  public final MaterialButton titleRightButton;

  @NonNull
  public final TextView titleRightCustomText;

  @NonNull
  public final TextView notificationCountText;

  @NonNull
  public final TextView telenorAssociateText;

  /**
   * Private, so instances come only from bind.
   */
  private NotificationToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier rightItemBarrier,
      @NonNull ImageView notificationImage, @NonNull RelativeLayout notificationLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout toolbarCustomLayout,
      @NonNull MaterialButton titleLeftButton, @NonNull MaterialButton titleRightButton,
      @NonNull TextView titleRightCustomText, @NonNull TextView notificationCountText,
      @NonNull TextView telenorAssociateText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rightItemBarrier = rightItemBarrier;
    this.notificationImage = notificationImage;
    this.notificationLayout = notificationLayout;
    this.toolbar = toolbar;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.titleLeftButton = titleLeftButton;
    this.titleRightButton = titleRightButton;
    this.titleRightCustomText = titleRightCustomText;
    this.notificationCountText = notificationCountText;
    this.telenorAssociateText = telenorAssociateText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Every break in this block skips the return and falls through to the error code below.
    missingId: {
      // The root must itself be an AppBarLayout; any other view fails this cast before any lookup
      // is made.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = ResourceIds.barrierRightItem;
      // findChildViewById returns null when no view with the id is found, which triggers the
      // break.
      Barrier rightItemBarrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightItemBarrier == null) {
        break missingId;
      }

      id = ResourceIds.imgNotification;
      ImageView notificationImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = ResourceIds.rlNotification;
      RelativeLayout notificationLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_custom_layout;
      ConstraintLayout toolbarCustomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_title_left;
      MaterialButton titleLeftButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLeftButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_title_right;
      MaterialButton titleRightButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleRightButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_title_right_Custom;
      TextView titleRightCustomText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleRightCustomText == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationCount;
      TextView notificationCountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationCountText == null) {
        break missingId;
      }

      // The last required child; passing this check means every lookup succeeded.
      id = ResourceIds.tvTelenorAssociate;
      TextView telenorAssociateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (telenorAssociateText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public appBarLayout.
      return new NotificationToolbarBinding((AppBarLayout) rootView, appBarLayout,
          rightItemBarrier, notificationImage, notificationLayout, toolbar, toolbarCustomLayout,
          titleLeftButton, titleRightButton, titleRightCustomText, notificationCountText,
          telenorAssociateText);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
