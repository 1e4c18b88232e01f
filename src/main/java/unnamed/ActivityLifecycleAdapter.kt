/*
 * Supplies empty bodies for every activity lifecycle callback, so a subclass registered with the
 * application overrides only the events it reacts to and inherits silent no-ops for the rest.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Empty implementation of [Application.ActivityLifecycleCallbacks]; subclasses override only the
 * callbacks they need.
 */
public abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {}
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * This empty body writes nothing into outState, so a subclass that needs per-activity state
     * saved must override it.
     */
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
