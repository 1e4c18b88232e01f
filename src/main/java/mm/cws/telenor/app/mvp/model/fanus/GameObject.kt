/*
 * Holds one game's settings and play state as a Gson-mapped record, keyed by the @SerializedName
 * names. toString writes it out as JSON and from reads JSON back. Parse failures are logged and
 * become null rather than an exception.
 */
package mm.cws.telenor.app.mvp.model.fanus

import unnamed.AppLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GameObject(
    @SerializedName("game")
    val game: String,
    @SerializedName("isSoundEnabled")
    var isSoundEnabled: Boolean,
    @SerializedName("isNormalModeEnabled")
    val isNormalModeEnabled: Boolean,
    @SerializedName("couponBalance")
    var couponBalance: Int? = null,
    @SerializedName("time")
    val time: Int? = null,
    @SerializedName("theme")
    val theme: Int = 0,
    @SerializedName("levelData")
    val levelData: JsonElement? = null,
    @SerializedName("totalCoins")
    val totalCoins: Int? = null,
    @SerializedName("currentPlayLevel")
    val currentPlayLevel: Int? = null,
    @SerializedName("popupTheme")
    val popupTheme: Int? = null
) {

    /**
     * Because toString yields JSON, logging or string interpolation prints every serialized field.
     */
    override fun toString(): String = Gson().toJson(this)

    companion object {
        // Returns null instead of throwing when the text cannot be parsed into this shape, so
        // callers must handle null.
        fun from(jsonStr: String): GameObject? {
            return try {
                Gson().fromJson(jsonStr, GameObject::class.java)

            } catch (e: Exception) {
                AppLogger.logError(e)
                null
            }
        }
    }
}
