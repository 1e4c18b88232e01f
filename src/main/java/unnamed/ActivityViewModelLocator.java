/*
 * Returns the MediaPlayerViewModel that ActivityViewModelModule's singleton provides for an
 * activity, passed through ProviderChecks.requireNonNull before the cast.
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityViewModelLocator implements DependencyFactory {
    public static MediaPlayerViewModel getViewModel(Activity activity) {
        return (MediaPlayerViewModel) ProviderChecks.requireNonNull(ActivityViewModelModule.INSTANCE.provide(activity));
    }
}
