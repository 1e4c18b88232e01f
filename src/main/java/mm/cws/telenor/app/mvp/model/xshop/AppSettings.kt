package mm.cws.telenor.app.mvp.model.xshop

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key the JSON lacks leaves its field null, and
 * callers must treat null as unset. Most flags are Int, but isBanned is a Boolean, so the flags
 * cannot all be tested the same way. Each SerializedName repeats its property name, which pins the key
 * if a property is renamed.
 */
data class AppSettings(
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
)
