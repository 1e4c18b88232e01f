/*
 * Wraps the JobInfo.TriggerContentUri constructor, which takes the content URI to watch and its
 * flags.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

/** Factory for {@link android.app.job.JobInfo.TriggerContentUri} instances. */
public abstract class JobInfoFactory {

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
