package unnamed;

import mm.cws.telenor.app.game.spinAndWin.SpinAndWinFragment;

/** The spin-and-win screen's injector, which its base calls on attach. */
public interface SpinAndWinComponent {
    void injectSpinAndWin(SpinAndWinFragment fragment);
}
