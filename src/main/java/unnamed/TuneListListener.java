/*
 * Receives the tune list fragment through bindFragment.
 */
package unnamed;

import mm.cws.telenor.app.mytune.tunelist.TuneListFragment;

public interface TuneListListener {

    void bindFragment(TuneListFragment fragment);
}
