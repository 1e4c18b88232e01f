/*
 * Callback interface that receives a MultiGameFragment through onFragmentReady.
 */
package unnamed;

import mm.cws.telenor.app.multigame.MultiGameFragment;

public interface MultiGameFragmentListener {
    void onFragmentReady(MultiGameFragment fragment);
}
