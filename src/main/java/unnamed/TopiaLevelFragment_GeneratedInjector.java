package unnamed;

import mm.cws.telenor.app.game.topia.level.TopiaLevelFragment;

/** The fragment component's injector for TopiaLevelFragment (HiltBaseFragment's inject). */
public interface TopiaLevelFragment_GeneratedInjector {
    void injectTopiaLevelFragment(TopiaLevelFragment fragment);
}
