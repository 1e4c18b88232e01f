/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, a process id and a user id by
 * passing them straight to the platform constructor.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public abstract class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo create(final String packageName, final int pid, final int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

}
