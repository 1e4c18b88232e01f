/*
 * Picks a UriHandles handle by platform level: LegacyHandle below API 24 and Api24Handle from API
 * 24 on, each built from the context and URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public abstract class StreamFactory {
    public static UriHandles.Handle create(Context context, Uri uri) {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 24) {
            return new UriHandles.LegacyHandle(context, uri);
        }
        return new UriHandles.Api24Handle(context, uri);
    }
}
