/*
 * Callback that receives a StarActivity once it is ready.
 */
package unnamed;

import mm.cws.telenor.app.star.view.StarActivity;

public interface StarActivityListener {
    public void onStarActivityReady(StarActivity activity);
}
