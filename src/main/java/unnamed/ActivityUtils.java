package unnamed;

import android.app.Activity;

/** Marks an activity's data as stale after a purchase ("refresh_required" in its intent). */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setRefreshRequired(Activity activity, boolean required) {
        activity.getIntent().putExtra("refresh_required", required);
    }
}
