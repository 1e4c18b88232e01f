package mm.cws.telenor.app.game

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.unity3d.player.UnityPlayer
import com.google.gson.Gson
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import org.json.JSONObject
import unnamed.AccountSessionManager

/**
 * Hosts the game engine's player for one play: hands it the session (the server's token, the user
 * and the language, with which the engine reports the play) and the game (a [GameObject]'s JSON) and,
 * when the engine hands back the played game, closes with the result its caller reads
 * (COUPON_COUNT, THEME_TYPE, MUSIC_ENABLED, and "base.model" when the engine's result carries the server's
 * answer to the play as "baseModel": Toh Toh United's new coupon balance, the coins and level that Bike
 * Rush's levels page reads).
 */
class UnityGameHolderActivity : AppCompatActivity() {

    private lateinit var player: UnityPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = UnityPlayer(this)
        setContentView(player)
        if (savedInstanceState == null) {
            val session = JSONObject().put("token", intent.getStringExtra("TOKEN"))
                .put("userId", intent.getIntExtra("USER_ID", 0)).put("lang", intent.getStringExtra("LANG"))
            UnityPlayer.UnitySendMessage("GameManager", "SetSession", session.toString())
            UnityPlayer.UnitySendMessage("GameManager", "StartGame", intent.getStringExtra(EXTRA_GAME))
        }
    }

    /** Called by the engine when a play ends, with the game as it stands after it. */
    fun onGameResult(result: String) {
        val game = GameObject.fromJson(result)
        val data = Intent()
            .putExtra("COUPON_COUNT", game?.couponBalance ?: -1)
            .putExtra("THEME_TYPE", game?.themeType ?: -1)
            .putExtra("MUSIC_ENABLED", game?.isSoundEnabled ?: true)
        JSONObject(result).optJSONObject("baseModel")?.let {
            data.putExtra("base.model", Gson().fromJson(it.toString(), FanusBaseModelAttribute::class.java))
        }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onPause() {
        player.pause()
        super.onPause()
    }

    override fun onDestroy() {
        player.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GAME = "GAME"

        /** The extras of a play started by its caller's own launcher: the game's JSON and the session (the signed-in one unless given). */
        fun buildExtras(
            game: String,
            lang: String = AccountSessionManager.getDataManager().lang ?: "en",
            token: String? = AccountSessionManager.getDataManager().storedAuthKey,
            userId: Int? = AccountSessionManager.getDataManager().storedSequence
        ): Bundle = Bundle().apply {
            putString(EXTRA_GAME, game)
            putString("LANG", lang)
            putString("TOKEN", token)
            putInt("USER_ID", userId ?: 0)
        }

        /** The extras of a Bike Rush play: the game's JSON and the session (its tutorial flag as TUTORIAL_SHOWN). */
        fun createExtras(game: String, token: String, tutorialShown: Boolean, lang: String?): Bundle =
            buildExtras(game, lang ?: "en", token, null).apply { putBoolean("TUTORIAL_SHOWN", tutorialShown) }

        /** Starts a play for [fragment]'s result under [requestCode]; the engine reaches the server with the session. */
        @Suppress("DEPRECATION")
        fun startGame(fragment: Fragment, requestCode: Int, game: String, token: String?, userId: Int?, lang: String) {
            val intent = Intent(fragment.requireContext(), UnityGameHolderActivity::class.java)
                .putExtra(EXTRA_GAME, game)
                .putExtra("TOKEN", token)
                .putExtra("USER_ID", userId ?: 0)
                .putExtra("LANG", lang)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
