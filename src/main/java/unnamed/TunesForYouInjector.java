/*
 * Contract whose injectInto receives a TunesForYouFragment to populate.
 */
package unnamed;

import mm.cws.telenor.app.mytune.tuneforyou.TunesForYouFragment;

public interface TunesForYouInjector {
    void injectInto(TunesForYouFragment fragment);
}
