/*
 * An ActivityListener whose callback ignores every activity it receives.
 */
package unnamed;

import android.app.Activity;

final class EmptyActivityListener implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {
    }
}
