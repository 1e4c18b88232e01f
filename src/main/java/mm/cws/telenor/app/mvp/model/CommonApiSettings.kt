/*
 * Holds app-wide settings that Gson fills from JSON, and carries them between Android components
 * as Parcelable or Serializable. copyNonNullValues merges a partial response over earlier settings
 * into a new instance: with earlier updateInterval 30 and forcedUpdate 1, and newer updateInterval
 * 60 and forcedUpdate null, the result has 60 and 1. A merge never resets a field to null.
 * notificationRemoveIds is replaced whole, so a newer empty list drops the earlier ids.
 * writeToParcel and CREATOR wrap Java serialization, so both depend on serialVersionUID.
 * goldenFarmThemeType alone is a var, so it can change after parsing or merging.
 */
package mm.cws.telenor.app.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key the JSON lacks leaves its field null, and
 * callers must treat null as unset. Most flags are Int, but isBanned and isDashboardBuyAgainEnabled
 * are Booleans, so the flags cannot all be tested the same way. Each SerializedName repeats its
 * property name, which pins the key if a property is renamed.
 */
data class CommonApiSettings(
    @SerializedName("notificationRemoveIds")
    val notificationRemoveIds: List<String>? = null,
    @SerializedName("showSimRegistration")
    val showSimRegistration: Int? = null,
    @SerializedName("monsoonCacheClear")
    val monsoonCacheClear: Int? = null,
    @SerializedName("forcedUpdate")
    val forcedUpdate: Int? = null,
    @SerializedName("tpayPostpaidFeature")
    val tpayPostpaidFeature: Int? = null,
    @SerializedName("isZawgyiView")
    val isZawgyiView: Int? = null,
    @SerializedName("appUpdatePopUpHeading")
    val appUpdatePopUpHeading: String? = null,
    @SerializedName("isMaintenance")
    val isMaintenance: Int? = null,
    @SerializedName("appUpdatePopUpDesc")
    val appUpdatePopUpDesc: String? = null,
    @SerializedName("dynamicNotificationEnable")
    val dynamicNotificationEnable: Int? = null,
    @SerializedName("monsoonCacheClearV2")
    val monsoonCacheClearV2: Int? = null,
    @SerializedName("simRegistrationV2")
    val simRegistrationV2: Int? = null,
    @SerializedName("simRegistration")
    val simRegistration: Int? = null,
    @SerializedName("monsoonDataOrder")
    val monsoonDataOrder: Int? = null,
    @SerializedName("updateInterval")
    val updateInterval: Int? = null,
    @SerializedName("isflexiFeatureEnable")
    val isflexiFeatureEnable: Int? = null,
    @SerializedName("isUpdateAvailable")
    val isUpdateAvailable: Int? = null,
    @SerializedName("appOnboardEnable")
    val appOnboardEnable: Int? = null,
    @SerializedName("isBanned")
    val isBanned: Boolean? = null,
    @SerializedName("tpayFeature")
    val tpayFeature: Int? = null,
    @SerializedName("specialOfferOfTheMonth")
    val specialOfferOfTheMonth: Int? = null,
    @SerializedName("notificationExpiration")
    val notificationExpiration: Int? = null,
    @SerializedName("balanceCacheTimeout")
    val balanceCacheTimeout: Int? = null,
    @SerializedName("autoShakeNwinSec")
    val autoShakeNwinSec: Int? = null,
    @SerializedName("inAppPageShareEnable")
    val inAppPageShareEnable: Int? = null,
    @SerializedName("pullToRefreshThreshold")
    val pullToRefreshThreshold: Int? = null,
    @SerializedName("isDashboardBuyAgainEnabled")
    val isDashboardBuyAgainEnabled: Boolean? = null,
    @SerializedName("eplYathaFeatureEnable")
    val eplYathaFeatureEnable: Int? = null,
    @SerializedName("gameHistoryDataOrder")
    val gameHistoryDataOrder: Int? = null,
    @SerializedName("gameHistoryCacheClear")
    val gameHistoryCacheClear: Int? = null,
    @SerializedName("gameHistoryCacheClearV2")
    val gameHistoryCacheClearV2: Int? = null,
    @SerializedName("goldenFarmDataOrder")
    val goldenFarmDataOrder: Int? = null,
    @SerializedName("goldenFarmCacheClear")
    val goldenFarmCacheClear: Int? = null,
    @SerializedName("goldenFarmCacheClearV2")
    val goldenFarmCacheClearV2: Int? = null,
    @SerializedName("goldenFarmThemeType")
    var goldenFarmThemeType: Int? = null,
    @SerializedName("isFnfFeatureEnable")
    val isFnfFeatureEnable: Int? = null,
) : Parcelable, Serializable {

    /** Settings where each value of [newer] replaces this one's, and a null in [newer] keeps this one's. */
    fun copyNonNullValues(newer: CommonApiSettings) = CommonApiSettings(
        newer.notificationRemoveIds ?: notificationRemoveIds,
        newer.showSimRegistration ?: showSimRegistration,
        newer.monsoonCacheClear ?: monsoonCacheClear,
        newer.forcedUpdate ?: forcedUpdate,
        newer.tpayPostpaidFeature ?: tpayPostpaidFeature,
        newer.isZawgyiView ?: isZawgyiView,
        newer.appUpdatePopUpHeading ?: appUpdatePopUpHeading,
        newer.isMaintenance ?: isMaintenance,
        newer.appUpdatePopUpDesc ?: appUpdatePopUpDesc,
        newer.dynamicNotificationEnable ?: dynamicNotificationEnable,
        newer.monsoonCacheClearV2 ?: monsoonCacheClearV2,
        newer.simRegistrationV2 ?: simRegistrationV2,
        newer.simRegistration ?: simRegistration,
        newer.monsoonDataOrder ?: monsoonDataOrder,
        newer.updateInterval ?: updateInterval,
        newer.isflexiFeatureEnable ?: isflexiFeatureEnable,
        newer.isUpdateAvailable ?: isUpdateAvailable,
        newer.appOnboardEnable ?: appOnboardEnable,
        newer.isBanned ?: isBanned,
        newer.tpayFeature ?: tpayFeature,
        newer.specialOfferOfTheMonth ?: specialOfferOfTheMonth,
        newer.notificationExpiration ?: notificationExpiration,
        newer.balanceCacheTimeout ?: balanceCacheTimeout,
        newer.autoShakeNwinSec ?: autoShakeNwinSec,
        newer.inAppPageShareEnable ?: inAppPageShareEnable,
        newer.pullToRefreshThreshold ?: pullToRefreshThreshold,
        newer.isDashboardBuyAgainEnabled ?: isDashboardBuyAgainEnabled,
        newer.eplYathaFeatureEnable ?: eplYathaFeatureEnable,
        newer.gameHistoryDataOrder ?: gameHistoryDataOrder,
        newer.gameHistoryCacheClear ?: gameHistoryCacheClear,
        newer.gameHistoryCacheClearV2 ?: gameHistoryCacheClearV2,
        newer.goldenFarmDataOrder ?: goldenFarmDataOrder,
        newer.goldenFarmCacheClear ?: goldenFarmCacheClear,
        newer.goldenFarmCacheClearV2 ?: goldenFarmCacheClearV2,
        newer.goldenFarmThemeType ?: goldenFarmThemeType,
        newer.isFnfFeatureEnable ?: isFnfFeatureEnable,
    )

    // The parcel carries the serialized form, so every field, null or not, comes back as written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags argument is ignored. Java serialization writes every field, the
        // notificationRemoveIds list included, so the side that reads the parcel needs this class
        // with a matching serialVersionUID.
        parcel.writeSerializable(this)
    }

    // Zero says the parcel holds no file descriptors. That holds here, since writeToParcel writes
    // only serialized bytes.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * The value is fixed rather than computed from the class shape. Adding or removing a field
         * alone does not make a stored or parceled instance unreadable, and Java serialization
         * leaves a field missing from the bytes at null rather than at its Kotlin default.
         */
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonApiSettings> {
            // Reverses writeToParcel by reading the serialized object at the parcel's current
            // position and casting it back. The cast throws if a different kind of object was
            // written there. The result is a new instance, not the one that was written.
            override fun createFromParcel(parcel: Parcel): CommonApiSettings =
                parcel.readSerializable() as CommonApiSettings

            // Gives an array of the given size, all null, for Parcel to fill when it reads an
            // array of these settings.
            override fun newArray(size: Int): Array<CommonApiSettings?> = arrayOfNulls(size)
        }
    }
}
