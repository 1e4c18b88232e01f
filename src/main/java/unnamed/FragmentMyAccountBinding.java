/*
 * Binds fragment_my_account: a LinearLayout root with the profile header, the CRBT and RRBT switch
 * and validity texts, and a TabLayout with its ViewPager2. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and then calls bind. bind looks up each child in
 * a fixed order and builds the binding only when all ten are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_my_account (MyAccountFragment): the profile header, the service status and the account tabs. */
public final class FragmentMyAccountBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout layoutHeader;
  public final ImageView imageViewThumb;
  public final TextView textName;
  public final LinearLayout groupStatus;
  public final TextView crbtSwitch;
  public final TextView crbtValidity;
  public final TextView rrbtSwitch;
  public final TextView rrbtValidity;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  private FragmentMyAccountBinding(LinearLayout rootView, LinearLayout layoutHeader, ImageView imageViewThumb, TextView textName, LinearLayout groupStatus, TextView crbtSwitch, TextView crbtValidity, TextView rrbtSwitch, TextView rrbtValidity, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.imageViewThumb = imageViewThumb;
    this.textName = textName;
    this.groupStatus = groupStatus;
    this.crbtSwitch = crbtSwitch;
    this.crbtValidity = crbtValidity;
    this.rrbtSwitch = rrbtSwitch;
    this.rrbtValidity = rrbtValidity;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the view is added only once, by the addView
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyAccountBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still names the first view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw below, instead of
    // repeating the throw after every check.
    missingId: {
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      id = R.id.imageViewThumb;
      ImageView imageViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumb == null) {
        break missingId;
      }
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }
      id = R.id.groupStatus;
      LinearLayout groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }
      id = R.id.crbtSwitch;
      TextView crbtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (crbtSwitch == null) {
        break missingId;
      }
      id = R.id.crbtValidity;
      TextView crbtValidity = ViewBindings.findChildViewById(rootView, id);
      if (crbtValidity == null) {
        break missingId;
      }
      id = R.id.rrbtSwitch;
      TextView rrbtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rrbtSwitch == null) {
        break missingId;
      }
      id = R.id.rrbtValidity;
      TextView rrbtValidity = ViewBindings.findChildViewById(rootView, id);
      if (rrbtValidity == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // though every child was found.
      return new FragmentMyAccountBinding((LinearLayout) rootView, layoutHeader, imageViewThumb, textName, groupStatus, crbtSwitch, crbtValidity, rrbtSwitch, rrbtValidity, tabLayout, viewPager);
    }
    // Reached only through a break. For example, when only the ViewPager2 is absent, all nine
    // earlier lookups succeed, id is R.id.viewPager, and the message ends with that resource's
    // name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
