/*
 * View binding for the series-details layout, rooted in a RelativeLayout. It holds the banner
 * image, two included sub-layouts wrapped in their own bindings, the episode list, the season tabs
 * and three text views as final fields. Callers either inflate the layout, which ends in bind, or
 * call bind on an existing root. bind checks each view in a fixed order and throws on the first
 * missing one, so a returned instance has every field non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSeriesDetailsBinding implements ViewBinding {
   private final RelativeLayout rootView;
   public final ImageView ivBanner;
   public final LayoutButtonsBinding layoutButtons;
   public final CinemaSectionBinding layoutMoreLikeThis;
   public final RecyclerView rvEpisode;
   public final TabLayout tabLayoutSeasons;
   public final TextView tvDescription;
   public final TextView tvDuration;
   public final TextView tvTitle;

   private FragmentSeriesDetailsBinding(RelativeLayout rootView, ImageView ivBanner, LayoutButtonsBinding layoutButtons, CinemaSectionBinding layoutMoreLikeThis, RecyclerView rvEpisode, TabLayout tabLayoutSeasons, TextView tvDescription, TextView tvDuration, TextView tvTitle) {
      this.rootView = rootView;
      this.ivBanner = ivBanner;
      this.layoutButtons = layoutButtons;
      this.layoutMoreLikeThis = layoutMoreLikeThis;
      this.rvEpisode = rvEpisode;
      this.tabLayoutSeasons = tabLayoutSeasons;
      this.tvDescription = tvDescription;
      this.tvDuration = tvDuration;
      this.tvTitle = tvTitle;
   }

   /**
    * Looks up each required child in turn and reassigns id before every lookup. When a lookup
    * returns null, the nested ifs fall through with id still naming the missing view. For example,
    * if tvDuration is absent, id equals ResourceIds.tvDuration when the error message is built.
    */
   public static FragmentSeriesDetailsBinding bind(View rootView) {
      int id = ResourceIds.ivBanner;
      ImageView ivBanner = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivBanner != null) {
         id = ResourceIds.layoutButtons;
         View layoutButtons = ViewBindings.findChildViewById(rootView, id);
         if (layoutButtons != null) {
            // Included layouts are found as plain views and then wrapped by their own binding
            // classes, which run their own child lookups.
            LayoutButtonsBinding buttonBinding = LayoutButtonsBinding.bind(layoutButtons);
            id = ResourceIds.layoutMoreLikeThis;
            View layoutMoreLikeThis = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreLikeThis != null) {
               CinemaSectionBinding moreLikeThisBinding = CinemaSectionBinding.bind(layoutMoreLikeThis);
               id = ResourceIds.rvEpisode;
               RecyclerView rvEpisode = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (rvEpisode != null) {
                  id = ResourceIds.tabLayoutSeasons;
                  TabLayout tabLayoutSeasons = (TabLayout)ViewBindings.findChildViewById(rootView, id);
                  if (tabLayoutSeasons != null) {
                     id = ResourceIds.tvDescription;
                     TextView tvDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvDescription != null) {
                        id = ResourceIds.tvDuration;
                        TextView tvDuration = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvDuration != null) {
                           id = ResourceIds.tvTitle;
                           TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (tvTitle != null) {
                              // Casting rootView to RelativeLayout throws ClassCastException if
                              // bind is handed a root of another type.
                              return new FragmentSeriesDetailsBinding((RelativeLayout)rootView, ivBanner, buttonBinding, moreLikeThisBinding, rvEpisode, tabLayoutSeasons, tvDescription, tvDuration, tvTitle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its full resource name for the message; it
      // throws Resources.NotFoundException if the id has no name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentSeriesDetailsBinding inflate(LayoutInflater inflater) {
      // No parent is given, so the root is not attached and its layout params are not generated
      // from a container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentSeriesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false and adds the view itself when asked, so bind always
      // receives the layout root rather than the parent; attachToParent true with a null parent
      // fails at addView.
      View root = inflater.inflate(LayoutIds3.fragment_series_details, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
