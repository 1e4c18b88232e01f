package mm.cws.telenor.app.mvp.model.xshop

import unnamed.JsonName

/**
 * Every field is nullable and defaults to null, so a key the JSON lacks leaves its field null, and
 * callers must treat null as unset. Most flags are Int, but isBanned is a Boolean, so the flags
 * cannot all be tested the same way. Each JsonName repeats its property name, which pins the key
 * if a property is renamed.
 */
data class AppSettings(
    @JsonName("notificationRemoveIds")
    val notificationRemoveIds: List<String>? = null,
    @JsonName("showSimRegistration")
    val showSimRegistration: Int? = null,
    @JsonName("monsoonCacheClear")
    val monsoonCacheClear: Int? = null,
    @JsonName("forcedUpdate")
    val forcedUpdate: Int? = null,
    @JsonName("tpayPostpaidFeature")
    val tpayPostpaidFeature: Int? = null,
    @JsonName("isZawgyiView")
    val isZawgyiView: Int? = null,
    @JsonName("appUpdatePopUpHeading")
    val appUpdatePopUpHeading: String? = null,
    @JsonName("isMaintenance")
    val isMaintenance: Int? = null,
    @JsonName("appUpdatePopUpDesc")
    val appUpdatePopUpDesc: String? = null,
    @JsonName("dynamicNotificationEnable")
    val dynamicNotificationEnable: Int? = null,
    @JsonName("monsoonCacheClearV2")
    val monsoonCacheClearV2: Int? = null,
    @JsonName("simRegistrationV2")
    val simRegistrationV2: Int? = null,
    @JsonName("simRegistration")
    val simRegistration: Int? = null,
    @JsonName("monsoonDataOrder")
    val monsoonDataOrder: Int? = null,
    @JsonName("updateInterval")
    val updateInterval: Int? = null,
    @JsonName("isflexiFeatureEnable")
    val isflexiFeatureEnable: Int? = null,
    @JsonName("isUpdateAvailable")
    val isUpdateAvailable: Int? = null,
    @JsonName("appOnboardEnable")
    val appOnboardEnable: Int? = null,
    @JsonName("isBanned")
    val isBanned: Boolean? = null,
    @JsonName("tpayFeature")
    val tpayFeature: Int? = null,
    @JsonName("specialOfferOfTheMonth")
    val specialOfferOfTheMonth: Int? = null,
    @JsonName("notificationExpiration")
    val notificationExpiration: Int? = null,
    @JsonName("balanceCacheTimeout")
    val balanceCacheTimeout: Int? = null,
    @JsonName("autoShakeNwinSec")
    val autoShakeNwinSec: Int? = null,
)
