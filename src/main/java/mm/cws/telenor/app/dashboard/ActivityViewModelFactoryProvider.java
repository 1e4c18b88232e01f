/*
 * Returns the host activity's default ViewModel factory, so a ViewModel fetched through it is
 * built the way the activity builds its own. The fragment must be attached when this runs.
 */
package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.k44;
import unnamed.u23;

public final class ActivityViewModelFactoryProvider extends k44 implements u23 {
   final Fragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }

   public ActivityViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
