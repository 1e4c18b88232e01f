package unnamed;

import mm.cws.telenor.app.game.united.UnitedGameActivity;

/** Injects Toh Toh United's activity (UnitedGameBaseActivity.inject). */
public interface UnitedGameComponent {
    void injectActivity(UnitedGameActivity activity);
}
