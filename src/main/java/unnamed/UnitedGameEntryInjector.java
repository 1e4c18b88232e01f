/*
 * Contract whose injectInto receives a UnitedGameEntryDialog to populate.
 */
package unnamed;

import mm.cws.telenor.app.game.united.entry.UnitedGameEntryDialog;

public interface UnitedGameEntryInjector {
    void injectInto(UnitedGameEntryDialog fragment);
}
