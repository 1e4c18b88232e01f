/*
 * Holds typed references to the views of an already inflated layout that has user id and zone id
 * inputs, a remember-me check box, an item list and several labelled containers. The static bind
 * method looks up each required id under the given root in a fixed order. It throws on the first
 * id that is absent, naming it by its resource name. Only when all twenty views are found does it
 * call the private constructor, which just stores them. The app bar subtree is wrapped in its own
 * HeaderBinding, and getRoot returns the RelativeLayout the lookup started from.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class DiamondTopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final CardView containerId;

  @NonNull
  public final LinearLayout containerIdInfo;

  @NonNull
  public final RelativeLayout containerItems;

  @NonNull
  public final LinearLayout containerLabel;

  @NonNull
  public final RelativeLayout containerMsisdn;

  @NonNull
  public final RelativeLayout containerUserId;

  @NonNull
  public final LinearLayout containerZone;

  @NonNull
  public final EditText userIdInput;

  @NonNull
  public final EditText zoneIdInput;

  @NonNull
  public final ImageView shopBannerImage;

  @NonNull
  public final ImageView infoImage;

  /**
   * Unlike the other fields this is a child binding, not a view: it wraps the llAppBar subtree, so
   * header views are reached through it.
   */
  @NonNull
  public final HeaderBinding appBarBinding;

  @NonNull
  public final RecyclerView diamondList;

  @NonNull
  public final ScrollView topScrollView;

  @NonNull
  public final TextView bracketCloseText;

  @NonNull
  public final TextView bracketOpenText;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView userMsisdnText;

  /**
   * Performs no checks of its own; bind has already confirmed each argument is non-null before
   * calling it.
   */
  private DiamondTopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox rememberMeCheckBox, @NonNull CardView containerCard,
      @NonNull CardView containerId, @NonNull LinearLayout containerIdInfo,
      @NonNull RelativeLayout containerItems, @NonNull LinearLayout containerLabel,
      @NonNull RelativeLayout containerMsisdn, @NonNull RelativeLayout containerUserId,
      @NonNull LinearLayout containerZone, @NonNull EditText userIdInput,
      @NonNull EditText zoneIdInput, @NonNull ImageView shopBannerImage,
      @NonNull ImageView infoImage, @NonNull HeaderBinding appBarBinding,
      @NonNull RecyclerView diamondList, @NonNull ScrollView topScrollView,
      @NonNull TextView bracketCloseText, @NonNull TextView bracketOpenText,
      @NonNull TextView diamondText, @NonNull TextView userMsisdnText) {
    this.rootView = rootView;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.containerCard = containerCard;
    this.containerId = containerId;
    this.containerIdInfo = containerIdInfo;
    this.containerItems = containerItems;
    this.containerLabel = containerLabel;
    this.containerMsisdn = containerMsisdn;
    this.containerUserId = containerUserId;
    this.containerZone = containerZone;
    this.userIdInput = userIdInput;
    this.zoneIdInput = zoneIdInput;
    this.shopBannerImage = shopBannerImage;
    this.infoImage = infoImage;
    this.appBarBinding = appBarBinding;
    this.diamondList = diamondList;
    this.topScrollView = topScrollView;
    this.bracketCloseText = bracketCloseText;
    this.bracketOpenText = bracketOpenText;
    this.diamondText = diamondText;
    this.userMsisdnText = userMsisdnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondTopUpBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id that failed and
    // the error message can name it.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below;
    // when several ids are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.cbRememberMe;
      // findChildViewById searches the descendants of rootView; if a view with this id exists but
      // is not a CheckBox, the cast throws ClassCastException instead of taking the missing-id
      // path.
      CheckBox rememberMeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.containerViewCard;
      CardView containerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.containerViewId;
      CardView containerId = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.containerViewIdInfo;
      LinearLayout containerIdInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerIdInfo == null) {
        break missingId;
      }

      id = R.id.containerViewItems;
      RelativeLayout containerItems = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerItems == null) {
        break missingId;
      }

      id = R.id.containerViewLabel;
      LinearLayout containerLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.containerViewMsisdn;
      RelativeLayout containerMsisdn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMsisdn == null) {
        break missingId;
      }

      id = R.id.containerViewUserId;
      RelativeLayout containerUserId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerUserId == null) {
        break missingId;
      }

      id = R.id.containerViewZone;
      LinearLayout containerZone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerZone == null) {
        break missingId;
      }

      id = R.id.etUserId;
      EditText userIdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userIdInput == null) {
        break missingId;
      }

      id = R.id.etZoneId;
      EditText zoneIdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (zoneIdInput == null) {
        break missingId;
      }

      id = R.id.imgShopBanner;
      ImageView shopBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shopBannerImage == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView infoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.llAppBar;
      // Kept as a plain View because it is only handed to HeaderBinding.bind below rather than
      // stored.
      View llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }
      HeaderBinding appBarBinding = HeaderBinding.bind(llAppBar);

      id = R.id.rvDiamondList;
      RecyclerView diamondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (diamondList == null) {
        break missingId;
      }

      id = R.id.topView;
      ScrollView topScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      id = R.id.tvBracketClose;
      TextView bracketCloseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bracketCloseText == null) {
        break missingId;
      }

      id = R.id.tvBracketOpen;
      TextView bracketOpenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bracketOpenText == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView diamondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.tvUserMsisdn;
      TextView userMsisdnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userMsisdnText == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a RelativeLayout root; any other root type
      // throws ClassCastException here even when every child was found.
      return new DiamondTopUpBinding((RelativeLayout) rootView, rememberMeCheckBox, containerCard,
          containerId, containerIdInfo, containerItems, containerLabel, containerMsisdn,
          containerUserId, containerZone, userIdInput, zoneIdInput, shopBannerImage, infoImage,
          appBarBinding, diamondList, topScrollView, bracketCloseText, bracketOpenText,
          diamondText, userMsisdnText);
    }
    // getResourceName turns the numeric id into its resource name; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of later as a null
    // field dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
