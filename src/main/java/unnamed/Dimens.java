/*
 * Wraps metrics computed from an Android Context in a DimensValue.
 */
package unnamed;

import android.content.Context;

public abstract class Dimens {
    public static final DimensValue fromContext(Context context) {
        return new DimensValue(ContextMetrics.INSTANCE.compute(context));
    }
}
