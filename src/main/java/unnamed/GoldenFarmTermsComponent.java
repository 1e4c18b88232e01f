package unnamed;

import mm.cws.telenor.app.game.goldenfarm.GoldenFarmTermsFragment;

/** The fragment component's injector for the STAR game's terms. */
public interface GoldenFarmTermsComponent {
    void injectGoldenFarmTerms(GoldenFarmTermsFragment fragment);
}
