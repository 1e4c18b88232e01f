/*
 * Supplies creation extras for a ViewModel scoped to the fragment's activity. It uses the wrapped
 * producer's result when a producer exists and returns non-null, and otherwise the activity's
 * default creation extras.
 */
package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;

import unnamed.k44;
import unnamed.n91;
import unnamed.u23;

public final class ActivityCreationExtrasProvider extends k44 implements u23 {
   final u23 extrasProducer;
   final Fragment fragment;

   @Override
   public final n91 invoke() {
      u23 producer = this.extrasProducer;
      n91 extras;
      if (producer != null) {
         extras = (n91) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // requireActivity() throws if the fragment is not attached, so this fallback only works
      // while the fragment has a host.
      extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      return extras;
   }

   public ActivityCreationExtrasProvider(u23 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }
}
