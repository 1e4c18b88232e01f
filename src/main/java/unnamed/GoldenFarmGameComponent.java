package unnamed;

import mm.cws.telenor.app.game.goldenfarm.GoldenFarmGameActivity;

/** The activity component's injector for the STAR game's activity. */
public interface GoldenFarmGameComponent {
    void injectGoldenFarmGame(GoldenFarmGameActivity activity);
}
