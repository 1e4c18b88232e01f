/*
 * Callback interface through which a StarStatusFragment is handed over for binding.
 */
package unnamed;

import mm.cws.telenor.app.star.view.fragments.StarStatusFragment;

public interface StarStatusListener {
    void bindStarStatus(StarStatusFragment starStatusFragment);
}
