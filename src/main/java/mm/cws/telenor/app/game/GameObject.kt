/*
 * Carries the settings and player data handed to a game, with Gson names on each field so it can
 * be built from JSON or printed as JSON. It also has a hand-written Parcelable form so it can pass
 * through Android bundles. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a parcel stores only the values and not the field names. Each nullable
 * number or object is preceded by an int flag, 1 when a value follows and 0 when it is absent.
 */
package mm.cws.telenor.app.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.data.model.JsonElementParceler
import mm.cws.telenor.app.game.united.data.remote.model.RemoteBasicProfileInfo
import unnamed.AppLogger
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * isSoundEnabled, couponBalance, isLv3Enabled and lv3GameVersion are var, so they can change after
 * construction; the other fields are fixed.
 */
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
    @SerializedName("themeType")
    val themeType: Int = 0,
    @SerializedName("theme")
    val theme: Int = 0,
    @SerializedName("levelData")
    val levelData: JsonElement? = null,
    @SerializedName("totalCoins")
    val totalCoins: Int? = null,
    @SerializedName("currentPlayLevel")
    val currentPlayLevel: Int? = null,
    @SerializedName("popupTheme")
    val popupTheme: Int? = null,
    @SerializedName("boosterLife")
    val boosterLife: TopiaCouponData.BoosterLife? = null,
    @SerializedName("availableTotalBalance")
    val availableTotalBalance: Int? = null,
    @SerializedName("profileInfo")
    val profileInfo: RemoteBasicProfileInfo? = null,
    @SerializedName("matchType")
    val matchType: Int? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("isLv3Enabled")
    var isLv3Enabled: Boolean = true,
    @SerializedName("lv3GameVersion")
    var lv3GameVersion: String? = null,
) : Parcelable {

    /** A game a link starts (isStartGame): sound on and normal mode when the phone's ringer is normal ([isNormal]). */
    constructor(game: String, isStartGame: Boolean, isNormal: Boolean) :
        this(game, isSoundEnabled = isNormal, isNormalModeEnabled = isNormal)

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For a nullable Int it reads
     * the flag first, so a couponBalance of 5 is read as 1 and then 5, while null is read as a
     * single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        parcel.readInt(),
        JsonElementParceler.create(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<TopiaCouponData.BoosterLife>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) RemoteBasicProfileInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Prints the object as Gson JSON instead of the data class's default text.
     */
    override fun toString(): String = Gson().toJson(this)

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game)
        parcel.writeInt(if (isSoundEnabled) 1 else 0)
        parcel.writeInt(if (isNormalModeEnabled) 1 else 0)

        // The flag is written first so the reader knows whether a value follows; a null value
        // writes nothing after the 0.
        if (couponBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponBalance?.let { parcel.writeInt(it) }
        }

        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            time?.let { parcel.writeInt(it) }
        }

        // themeType and theme are non-null, so they are written without a flag.
        parcel.writeInt(themeType)
        parcel.writeInt(theme)
        with(JsonElementParceler) { levelData.write(parcel, flags) }

        if (totalCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalCoins?.let { parcel.writeInt(it) }
        }

        if (currentPlayLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPlayLevel?.let { parcel.writeInt(it) }
        }

        if (popupTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popupTheme?.let { parcel.writeInt(it) }
        }

        // boosterLife writes itself and is read back by its parcelize creator, so both sides must
        // agree on its layout.
        if (boosterLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            boosterLife?.writeToParcel(parcel, flags)
        }

        if (availableTotalBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availableTotalBalance?.let { parcel.writeInt(it) }
        }

        if (profileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profileInfo.writeToParcel(parcel, flags)
        }

        if (matchType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchType.let { parcel.writeInt(it) }
        }

        // writeString accepts null and readString returns it, so lang and lv3GameVersion need no
        // flag.
        parcel.writeString(lang)
        parcel.writeInt(if (isLv3Enabled) 1 else 0)
        parcel.writeString(lv3GameVersion)
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it needs to rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<GameObject> {
        /**
         * Logs the error and returns null when Gson throws, for example on malformed JSON.
         */
        fun fromJson(jsonStr: String): GameObject? {
            return try {
                Gson().fromJson(
                    /* json = */
                    jsonStr,
                    /* classOfT = */
                    GameObject::class.java
                )
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
        }

        override fun createFromParcel(parcel: Parcel): GameObject {
            return GameObject(parcel)
        }

        /**
         * Returns an array of size nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<GameObject?> {
            return arrayOfNulls(size)
        }
    }
}
