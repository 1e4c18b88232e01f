/*
 * Hands back the host activity's ViewModelStore, so ViewModels resolved with it live in the
 * activity and are shared with it rather than held by the fragment.
 */
package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;

import unnamed.fo8;
import unnamed.k44;
import unnamed.u23;

public final class ActivityViewModelStoreProvider extends k44 implements u23 {
   final Fragment fragment;

   @Override
   public final fo8 invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
