/*
 * Contract for handling a deep link bundle aimed at a named screen.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface DeepLinkHandler2 {
    boolean handleDeepLink(Context context, Bundle deepLink, String screen);
}
