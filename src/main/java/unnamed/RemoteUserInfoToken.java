/*
 * Key for a media-session remote user that keeps package name, pid and uid in its PriceKey base
 * and also holds a platform RemoteUserInfo. Both constructors fill both parts. One reads the three
 * values from an existing RemoteUserInfo, and the other builds a RemoteUserInfo from the three
 * values.
 */
package unnamed;

import android.media.session.MediaSessionManager;

final class RemoteUserInfoToken extends PriceKey {
   final MediaSessionManager.RemoteUserInfo remoteUserInfo;

   RemoteUserInfoToken(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
      super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
      this.remoteUserInfo = remoteUserInfo;
   }

   RemoteUserInfoToken(String packageName, int pid, int uid) {
      super(packageName, pid, uid);
      this.remoteUserInfo = RemoteUserInfoFactory.create(packageName, pid, uid);
   }

   static String packageNameOf(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
      return remoteUserInfo.getPackageName();
   }
}
