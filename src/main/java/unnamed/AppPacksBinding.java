/*
 * Holds the views of the app-packs screen: a root RelativeLayout, a list and two included
 * sub-layouts, each bound through its own binding class. bind looks the three children up in a
 * fixed order and throws if any is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AppPacksBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final OutstandingItemBinding emptyState;
   @NonNull
   public final HeaderBinding llAppbar;
   @NonNull
   public final RecyclerView rvList;

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   private AppPacksBinding(@NonNull RelativeLayout rootView, @NonNull OutstandingItemBinding emptyState, @NonNull HeaderBinding llAppbar, @NonNull RecyclerView rvList) {
      this.rootView = rootView;
      this.emptyState = emptyState;
      this.llAppbar = llAppbar;
      this.rvList = rvList;
   }

   @NonNull
   public static AppPacksBinding bind(@NonNull View rootView) {
      View childView;

      // id always holds the ID of the view searched for last, so the exception can name the one
      // that was not found.
      int id = ResourceIds.appPacksEmpty;

      childView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      OutstandingItemBinding emptyState;
      HeaderBinding llAppbar;
      RecyclerView rvList;
      // The nested checks reach break found only when all three views exist; any null falls out of
      // the ifs to the throw, so the return below sees every local assigned.
      found: {
         if (childView != null) {
            emptyState = OutstandingItemBinding.bind(childView);
            id = ResourceIds.llAppbar;

            childView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (childView != null) {
               llAppbar = HeaderBinding.bind(childView);
               id = ResourceIds.rvList;

               rvList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
               if (rvList != null) {
                  break found;
               }
            }
         }

         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AppPacksBinding((RelativeLayout)rootView, emptyState, llAppbar, rvList);
   }
}
