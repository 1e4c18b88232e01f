package unnamed;

import mm.cws.telenor.app.game.bikerush.BikeRushGameActivity;

/** The activity component's injector for BikeRushGameActivity (the game's BaseActivity's inject). */
public interface BikeRushGameComponent {
    void injectBikeRushGame(BikeRushGameActivity activity);
}
