/*
 * Wraps an inflated dashboard layout and exposes each required view as a typed final field.
 * inflate() expands the layout resource and hands the root to bind(). bind() looks up every child
 * by resource ID in a fixed order, casts it to the expected widget class and passes the results to
 * the private constructor. The app bar child is an included layout, so it is wrapped by
 * AppBarBinding.bind instead of being cast. If any lookup returns null, bind() stops at that view
 * and throws with its resource name, so a binding exists only when every view was found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AssociateDashboardBinding implements ViewBinding {
  /**
   * Root of the view tree; bind() casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Nested binding for the included app bar, built from the child view found under the
   * appBarLayout ID rather than holding that view directly.
   */
  public final AppBarBinding appBarLayout;

  public final TextView btTnc;

  public final LinearLayout cardContainer;

  public final RelativeLayout containerViewBalance;

  /**
   * A ComposeView shows nothing until content is set on it, and this binding only finds it and
   * does not set any.
   */
  public final ComposeView cpIncomeSection;

  public final CardView cvBalanceCard;

  /**
   * Holds a LinearLayout even though cvBalanceCard, with the same prefix, is a CardView; the cast
   * in bind() follows the field type, not the name.
   */
  public final LinearLayout cvTnC;

  public final ImageView imgInform;

  /**
   * Uses the CircleImageView library widget, so the layout element with this ID must be that
   * class, not a plain ImageView.
   */
  public final CircleImageView imgProfilePic;

  public final ImageView ivCard;

  public final ImageView ivMinus;

  public final ImageView ivPlus;

  public final LinearLayout layoutLoadBalance;

  public final LinearLayout layoutLoadBalanceHistory;

  public final LinearLayout layoutLoadRechargeHistory;

  public final LinearLayout layoutRecharge;

  public final LinearLayout layoutSellPacks;

  /**
   * Holds a ConstraintLayout whatever its name says, and the cast in bind() requires the view with
   * this ID to be one.
   */
  public final ConstraintLayout linearLayout7;

  public final LinearLayout llCardsView;

  /**
   * Holds a FragmentContainerView, not a LinearLayout, so it hosts a fragment rather than child
   * views added through this binding.
   */
  public final FragmentContainerView llCardsViewDashboard;

  public final ProgressBar progressBar4;

  public final TextView textView10;

  /**
   * Looked up by the snake_case ID tv_activation_warning_section, while every other field's ID
   * matches its field name.
   */
  public final TextView tvActivationWarningSection;

  public final TextView tvBalance;

  public final TextView tvChangeMpin;

  public final TextView tvELoadBalance;

  public final TextView tvEarning;

  public final TextView tvProfileMsisdn;

  public final TextView tvProfileName;

  public final TextView tvResetMpin;

  public final TextView tvTnC;

  public final TextView tvTransaction;

  public final TextView tvUpdated;

  /**
   * Private, so instances only come from bind() or inflate(), and both pass only views that were
   * found, never null.
   */
  private AssociateDashboardBinding(FrameLayout rootView,
      AppBarBinding appBarLayout, TextView btTnc,
      LinearLayout cardContainer, RelativeLayout containerViewBalance,
      ComposeView cpIncomeSection, CardView cvBalanceCard,
      LinearLayout cvTnC, ImageView imgInform,
      CircleImageView imgProfilePic, ImageView ivCard, ImageView ivMinus,
      ImageView ivPlus, LinearLayout layoutLoadBalance,
      LinearLayout layoutLoadBalanceHistory,
      LinearLayout layoutLoadRechargeHistory, LinearLayout layoutRecharge,
      LinearLayout layoutSellPacks, ConstraintLayout linearLayout7,
      LinearLayout llCardsView, FragmentContainerView llCardsViewDashboard,
      ProgressBar progressBar4, TextView textView10,
      TextView tvActivationWarningSection, TextView tvBalance,
      TextView tvChangeMpin, TextView tvELoadBalance, TextView tvEarning,
      TextView tvProfileMsisdn, TextView tvProfileName,
      TextView tvResetMpin, TextView tvTnC, TextView tvTransaction,
      TextView tvUpdated) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btTnc = btTnc;
    this.cardContainer = cardContainer;
    this.containerViewBalance = containerViewBalance;
    this.cpIncomeSection = cpIncomeSection;
    this.cvBalanceCard = cvBalanceCard;
    this.cvTnC = cvTnC;
    this.imgInform = imgInform;
    this.imgProfilePic = imgProfilePic;
    this.ivCard = ivCard;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layoutLoadBalance = layoutLoadBalance;
    this.layoutLoadBalanceHistory = layoutLoadBalanceHistory;
    this.layoutLoadRechargeHistory = layoutLoadRechargeHistory;
    this.layoutRecharge = layoutRecharge;
    this.layoutSellPacks = layoutSellPacks;
    this.linearLayout7 = linearLayout7;
    this.llCardsView = llCardsView;
    this.llCardsViewDashboard = llCardsViewDashboard;
    this.progressBar4 = progressBar4;
    this.textView10 = textView10;
    this.tvActivationWarningSection = tvActivationWarningSection;
    this.tvBalance = tvBalance;
    this.tvChangeMpin = tvChangeMpin;
    this.tvELoadBalance = tvELoadBalance;
    this.tvEarning = tvEarning;
    this.tvProfileMsisdn = tvProfileMsisdn;
    this.tvProfileName = tvProfileName;
    this.tvResetMpin = tvResetMpin;
    this.tvTnC = tvTnC;
    this.tvTransaction = tvTransaction;
    this.tvUpdated = tvUpdated;
  }

  /**
   * Returns the same root view that bind() received, typed as FrameLayout so callers need no cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the dashboard layout into a new view tree and binds it. The root is added to parent
   * only when attachToParent is true. With attachToParent true and a null parent, addView throws a
   * NullPointerException. A non-null parent still lets the inflater give the root layout
   * parameters suited to that container.
   */
  public static AssociateDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view as
    // the layout root; with attach set to true the inflater would return the parent instead.
    View root = inflater.inflate(LayoutIds3.fragment_associate_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree. id is set before each search, so when a
   * lookup yields null the labelled block is left with break and the code after it reports exactly
   * that ID. A view that exists but has a different class makes its cast throw ClassCastException
   * instead of reaching the missing-view message.
   */
  public static AssociateDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      View appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested binding always receives a view that was
      // found.
      AppBarBinding binding_appBarLayout = AppBarBinding.bind(appBarLayout);

      id = ResourceIds.btTnc;
      // Each remaining view follows the same steps: record its ID, search rootView's descendants,
      // cast to the expected class, and leave the block if nothing was found.
      TextView btTnc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btTnc == null) {
        break missingId;
      }

      id = ResourceIds.cardContainer;
      LinearLayout cardContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.containerViewBalance;
      RelativeLayout containerViewBalance = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerViewBalance == null) {
        break missingId;
      }

      id = ResourceIds.cpIncomeSection;
      ComposeView cpIncomeSection = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cpIncomeSection == null) {
        break missingId;
      }

      id = ResourceIds.cvBalanceCard;
      CardView cvBalanceCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvBalanceCard == null) {
        break missingId;
      }

      id = ResourceIds.cvTnC;
      LinearLayout cvTnC = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvTnC == null) {
        break missingId;
      }

      id = ResourceIds.imgInform;
      ImageView imgInform = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgInform == null) {
        break missingId;
      }

      id = ResourceIds.imgProfilePic;
      CircleImageView imgProfilePic = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = ResourceIds.ivCard;
      ImageView ivCard = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = ResourceIds.ivMinus;
      ImageView ivMinus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = ResourceIds.ivPlus;
      ImageView ivPlus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = ResourceIds.layoutLoadBalance;
      LinearLayout layoutLoadBalance = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadBalance == null) {
        break missingId;
      }

      id = ResourceIds.layoutLoadBalanceHistory;
      LinearLayout layoutLoadBalanceHistory = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadBalanceHistory == null) {
        break missingId;
      }

      id = ResourceIds.layoutLoadRechargeHistory;
      LinearLayout layoutLoadRechargeHistory = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadRechargeHistory == null) {
        break missingId;
      }

      id = ResourceIds.layoutRecharge;
      LinearLayout layoutRecharge = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = ResourceIds.layoutSellPacks;
      LinearLayout layoutSellPacks = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutSellPacks == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout7;
      ConstraintLayout linearLayout7 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.llCardsView;
      LinearLayout llCardsView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llCardsView == null) {
        break missingId;
      }

      id = ResourceIds.llCardsViewDashboard;
      FragmentContainerView llCardsViewDashboard = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llCardsViewDashboard == null) {
        break missingId;
      }

      id = ResourceIds.progressBar4;
      ProgressBar progressBar4 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = ResourceIds.textView10;
      TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ResourceIds.tv_activation_warning_section;
      TextView tvActivationWarningSection = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActivationWarningSection == null) {
        break missingId;
      }

      id = ResourceIds.tvBalance;
      TextView tvBalance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = ResourceIds.tvChangeMpin;
      TextView tvChangeMpin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMpin == null) {
        break missingId;
      }

      id = ResourceIds.tvELoadBalance;
      TextView tvELoadBalance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvELoadBalance == null) {
        break missingId;
      }

      id = ResourceIds.tvEarning;
      TextView tvEarning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarning == null) {
        break missingId;
      }

      id = ResourceIds.tvProfileMsisdn;
      TextView tvProfileMsisdn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMsisdn == null) {
        break missingId;
      }

      id = ResourceIds.tvProfileName;
      TextView tvProfileName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = ResourceIds.tvResetMpin;
      TextView tvResetMpin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvResetMpin == null) {
        break missingId;
      }

      id = ResourceIds.tvTnC;
      TextView tvTnC = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTnC == null) {
        break missingId;
      }

      id = ResourceIds.tvTransaction;
      TextView tvTransaction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = ResourceIds.tvUpdated;
      TextView tvUpdated = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // view passed to bind() is not a FrameLayout. Arguments must stay in the constructor's
      // parameter order, since many of them share a type and a swap would still compile.
      return new AssociateDashboardBinding((FrameLayout) rootView, binding_appBarLayout, btTnc,
          cardContainer, containerViewBalance, cpIncomeSection, cvBalanceCard, cvTnC, imgInform,
          imgProfilePic, ivCard, ivMinus, ivPlus, layoutLoadBalance, layoutLoadBalanceHistory,
          layoutLoadRechargeHistory, layoutRecharge, layoutSellPacks, linearLayout7, llCardsView,
          llCardsViewDashboard, progressBar4, textView10, tvActivationWarningSection, tvBalance,
          tvChangeMpin, tvELoadBalance, tvEarning, tvProfileMsisdn, tvProfileName, tvResetMpin,
          tvTnC, tvTransaction, tvUpdated);
    }
    // Runs only after a break, so id names the first view that was not found. getResourceName
    // turns the integer into its package:type/entry form; for the tvBalance lookup the text ends
    // in id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding fails here at bind time, not later when a field is
    // first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
