/*
 * Inflates the onboarding fragment layout and binds its image and skip text views into one holder.
 * inflate only creates the view tree and optionally attaches it; bind does the lookups and builds
 * the holder, throwing with the resource name of the first required view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FragmentTopiaOnboardingBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivOnboarding;

  public final TextView tvSkip;

  private FragmentTopiaOnboardingBinding(FrameLayout rootView, ImageView ivOnboarding,
      TextView tvSkip) {
    this.rootView = rootView;
    this.ivOnboarding = ivOnboarding;
    this.tvSkip = tvSkip;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTopiaOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so the returned root
    // is the layout's own view rather than the parent.
    View root = inflater.inflate(LayoutIds3.fragment_topia_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopiaOnboardingBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing and
    // the message below reports it.
    missingId: {
      id = ResourceIds.ivOnboarding;
      ImageView onboardingImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = ResourceIds.tvSkip;
      TextView skipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast.
      return new FragmentTopiaOnboardingBinding((FrameLayout) rootView, onboardingImage, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
