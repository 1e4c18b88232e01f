package unnamed;

import mm.cws.telenor.app.game.goldenfarm.landing.GoldenFarmLandingFragment;

/** The fragment component's injector for the STAR game's landing. */
public interface GoldenFarmLandingComponent {
    void injectGoldenFarmLanding(GoldenFarmLandingFragment fragment);
}
