// STAND-IN for the Unity engine's player (com.unity3d.player.UnityPlayer). The engine is a host
// program that this build does not rebuild (its library is not in this tree nor on the registry):
// this plain class only stands for it, with the members the app's game holder calls. It plays no
// game. A message that starts a game (a GameObject's JSON) is answered as the engine's script
// answers: it reports the played level to the game's server with the session its host handed it
// (POST v1/{lang}/<game>/play on the app's server, system property atom.api.url), then calls the
// host activity's onGameResult(String) with the game's JSON carrying the lives (couponBalance) the
// server answered.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class UnityPlayer extends FrameLayout {
    /** The activity the engine talks to (the engine's scripts reach their host through it). */
    public static Activity currentActivity;

    /** The session the host hands the engine: the server's token and the language. */
    private static String token;
    private static String lang = "en";

    public UnityPlayer(Context context) {
        super(context);
        currentActivity = (Activity) context;
        TextView label = new TextView(context);
        label.setText("Game engine (stand-in)");
        addView(label);
    }

    /**
     * A message to an engine object: "SetSession" takes {"token", "lang"}; any other message
     * carrying a game plays one level of it.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        if ("SetSession".equals(methodName)) {
            try {
                JSONObject session = new JSONObject(message);
                token = session.optString("token", null);
                lang = session.optString("lang", "en");
            } catch (Exception e) {
                throw new IllegalStateException("game engine stand-in: " + e, e);
            }
            return;
        }
        final Activity host = currentActivity;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject game = new JSONObject(message);
                JSONObject played = report(game.optString("game"));
                JSONObject answer = played.getJSONObject("data").getJSONObject("attribute");
                game.put("couponBalance", answer.getInt("couponBalance"));
                // Toh Toh United and Bike Rush read the server's answer (coupon balance; coins and level) back as "baseModel".
                if ("united".equals(game.optString("game")) || "bike-rush".equals(game.optString("game"))) {
                    game.put("baseModel", answer);
                }
                main.post(() -> deliver(host, game.toString()));
            } catch (Exception e) {
                main.post(() -> {
                    throw new IllegalStateException("game engine stand-in: " + e, e);
                });
            }
        }).start();
    }

    /**
     * The level's report to the server; the game "featured-star" is the STAR game (goldenfarm), "topia" is
     * Toh Toh Topia (tohtohtopia), "united" Toh Toh United (tohtohunited), "bike-rush" Bike Rush (bikerush);
     * a link's game, "open-" and the game's name, is that game.
     */
    private static JSONObject report(String game) throws Exception {
        if (game.startsWith("open-")) game = game.substring("open-".length());
        String path = "featured-star".equals(game) ? "goldenfarm" : "topia".equals(game) ? "tohtohtopia"
                : "united".equals(game) ? "tohtohunited" : "bike-rush".equals(game) ? "bikerush" : game;
        String base = System.getProperty("atom.api.url", "https://service.example/api/");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "v1/" + lang + "/" + path + "/play").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        if (code >= 400) {
            throw new IllegalStateException("play report answered " + code + ": " + body);
        }
        return new JSONObject(body);
    }

    private static void deliver(Activity host, String result) {
        try {
            host.getClass().getMethod("onGameResult", String.class).invoke(host, result);
        } catch (Exception e) {
            throw new IllegalStateException("game engine stand-in: " + e, e);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
