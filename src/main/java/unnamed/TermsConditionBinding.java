/*
 * View binding for the terms and conditions layout: bind finds the item container and the body and
 * title text views under a LinearLayout root and exposes them as final fields. The lookups run in
 * order inside a labelled block, and the first missing view breaks out to an exception naming its
 * resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TermsConditionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout termsAndConditionItem;

  public final TextView tvTermsAndCondition;

  public final TextView tvTermsAndConditionTitle;

  private TermsConditionBinding(LinearLayout rootView,
      LinearLayout termsAndConditionItem, TextView tvTermsAndCondition,
      TextView tvTermsAndConditionTitle) {
    this.rootView = rootView;
    this.termsAndConditionItem = termsAndConditionItem;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTermsAndConditionTitle = tvTermsAndConditionTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TermsConditionBinding bind(View rootView) {
    // id tracks the current lookup, so a missing title, for example, reports the resource name of
    // tvTermsAndConditionTitle.
    int id;
    missingId: {
      // The termsAndConditionItem field is looked up by the llTermsAndConditionItem id.
      id = ResourceIds.llTermsAndConditionItem;
      LinearLayout termsAndConditionItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionItem == null) {
        break missingId;
      }

      id = ResourceIds.tvTermsAndCondition;
      TextView tvTermsAndCondition = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = ResourceIds.tvTermsAndConditionTitle;
      TextView tvTermsAndConditionTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new TermsConditionBinding((LinearLayout) rootView, termsAndConditionItem,
          tvTermsAndCondition, tvTermsAndConditionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
