/*
 * Composable-style lookup that turns a color resource id into a packed long color, reading the
 * Context from the composer's LocalContext.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeColorResources {
    public static final long colorResource(int id, Composer2 composer, int i) {
        // Trace start and end are each guarded by isTraceInProgress, so nothing is traced when
        // tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1777644873, i, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:36)");
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // API 23 and later delegate to ColorResourcesApi23; older levels read the int from
        // Resources.getColor and pass it through ColorUtils.fromArgb.
        long b = Build.VERSION.SDK_INT >= 23
                ? ColorResourcesApi23.INSTANCE.getColor(context, id)
                : ColorUtils.fromArgb(context.getResources().getColor(id));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return b;
    }
}
