/*
 * Contract whose injectInto receives a StarPointActivityFragment to populate.
 */
package unnamed;

import mm.cws.telenor.app.star.view.fragments.StarPointActivityFragment;

public interface StarPointFragmentInjector {
    void injectInto(StarPointActivityFragment fragment);
}
