package unnamed;

import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesFragment;

/** The fragment component's injector of {@link FifaMatchesFragment} (its base calls it on attach). */
public interface FifaMatchesFragment_GeneratedInjector {
    void inject(FifaMatchesFragment fragment);
}
