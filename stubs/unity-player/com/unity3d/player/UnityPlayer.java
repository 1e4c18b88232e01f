// STAND-IN for the Unity engine's player (com.unity3d.player.UnityPlayer). The engine is a host
// program that this build does not rebuild (its library is not in this tree nor on the registry):
// this plain class only stands for it, with the members the app's game holder calls. It plays no
// game: a message that starts a game (a GameObject's JSON) is answered, as the engine's script
// answers its host, by calling the current activity's onGameResult(String) with that JSON in which
// one life (couponBalance) was used up.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class UnityPlayer extends FrameLayout {
    /** The activity the engine talks to (the engine's scripts reach their host through it). */
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
        currentActivity = (Activity) context;
        TextView label = new TextView(context);
        label.setText("Game engine (stand-in)");
        addView(label);
    }

    /** A message to an engine object; the stand-in plays one round for any message carrying a game. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        final Activity host = currentActivity;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject game = new JSONObject(message);
                if (game.has("couponBalance")) {
                    game.put("couponBalance", Math.max(0, game.getInt("couponBalance") - 1));
                }
                host.getClass().getMethod("onGameResult", String.class).invoke(host, game.toString());
            } catch (Exception e) {
                throw new IllegalStateException("game engine stand-in: " + e, e);
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        currentActivity = null;
    }
}
