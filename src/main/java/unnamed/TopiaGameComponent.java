package unnamed;

import mm.cws.telenor.app.game.topia.TopiaGameActivity;

/** The activity component's injector for TopiaGameActivity (TopiaGameBaseActivity's inject). */
public interface TopiaGameComponent {
    void injectActivity(TopiaGameActivity activity);
}
