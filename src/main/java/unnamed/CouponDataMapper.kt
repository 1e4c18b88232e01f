/*
 * Converts the server's coupon reply models into the app's models. Integer flags become booleans
 * by comparing with 1, so 0, any other number or a missing value all read as false. Nested parts
 * that are absent map to null, and toCouponData joins the info text lines with newlines.
 * toCouponData and toPurchaseData each read a different part of the same RemoteCouponData, and
 * toRemoteCouponBalance turns a PreCouponBalance into the remote balance model.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.BasicProfile
import mm.cws.telenor.app.game.united.data.model.BasicProfileItem
import mm.cws.telenor.app.game.united.data.model.BoosterLife
import mm.cws.telenor.app.game.united.data.model.CouponData
import mm.cws.telenor.app.game.united.data.model.PackPurchase
import mm.cws.telenor.app.game.united.data.model.PurchaseData
import mm.cws.telenor.app.game.united.data.model.RePurchase
import mm.cws.telenor.app.game.united.data.model.SpecialLife
import mm.cws.telenor.app.game.united.data.remote.model.RemoteBasicProfileInfo
import mm.cws.telenor.app.game.united.data.remote.model.RemoteBasicProfileItem
import mm.cws.telenor.app.game.united.data.remote.model.RemoteBoosterLife
import mm.cws.telenor.app.game.united.data.remote.model.RemoteCouponBalance
import mm.cws.telenor.app.game.united.data.remote.model.RemoteCouponData
import mm.cws.telenor.app.mvp.model.fanus.PreCouponBalance

/** The Toh Toh United coupon reply as the hub's screens read it (flags 1 = true). */
fun RemoteCouponData.toCouponData(): CouponData = CouponData(
    isSpecialCampaignEnable = couponBalance?.isSpecialCampaignEnable == 1,
    isExistInExceptionList = isExistInExceptionList == 1,
    isOnboardingEnabled = isOnboardingEnabled == 1,
    isGrandPriceAvailable = isGrandPriceAvailable,
    couponCount = couponBalance?.normalCoupon,
    specialCouponCount = couponBalance?.specialCoupon,
    totalCouponCount = couponBalance?.totalCoupon,
    ticketCount = totalAvailableTicketsForMegaOrMonthly,
    welcomeText = infoText?.joinToString("\n"),
    themeType = themeType,
    specialCampaignLeftDays = couponBalance?.specialCampaignLeftDays,
    profile = profileInfo?.toBasicProfile(),
    lv3GameVersion = lv3GameVersion,
)

/**
 * nameSetup is true only when it equals 1; jersey and football map through toItem and stay null
 * when absent.
 */
fun RemoteBasicProfileInfo.toBasicProfile(): BasicProfile =
    BasicProfile(nameSetup = nameSetup == 1, name = name, jersey = jersey?.toItem(), football = football?.toItem())

private fun RemoteBasicProfileItem.toItem() = BasicProfileItem(code = code, image = image)

/**
 * enable follows the same rule: 1 gives true, while 0 or 2 gives false; the other fields are
 * copied as they are.
 */
fun RemoteBoosterLife.toBoosterLife(): BoosterLife = BoosterLife(enable = enable == 1, price = price, title = title, desc = desc)

/** What the coupon reply offers to buy: the booster, the special life, the game packs and the shop items to buy again. */
fun RemoteCouponData.toPurchaseData(): PurchaseData = PurchaseData(
    specialCampaignEnabled = luckyChanceItems?.isCampaignEnable == 1,
    boosterLife = boosterLife?.toBoosterLife(),
    specialLife = luckyChanceItems?.specialLife?.let {
        // price?.toFloat() keeps a missing price as null and turns any other price into a Float.
        SpecialLife(chances = it.chances, desc = it.desc, offerId = it.offerId, title = it.title, price = it.price?.toFloat())
    },
    packPurchases = luckyChanceItems?.packPurchase?.map {
        // Packs keep the server's list order; a missing packPurchase list gives null, not an empty
        // list.
        PackPurchase(type = it.type, chances = it.chances, desc = it.desc, offerId = it.offerId, title = it.title, price = it.price?.toFloat())
    },
    rePurchases = repurchase?.map {
        // isPurchased and inUse use the 1-is-true rule; the source field inUse becomes isInUse.
        RePurchase(isPurchased = it.isPurchased == 1, isInUse = it.inUse == 1, id = it.id, title = it.title, images = it.images,
            price = it.price, unit = it.unit, validity = it.validity, validityLeft = it.validityLeft,
            validityLeftDayTime = it.validityLeftDayTime, itemType = it.itemType, shopCode = it.shopCode)
    },
)

/**
 * Copies the five balance fields one to one and leaves the flags as integers; toCouponData applies
 * the 1-is-true test when it reads them.
 */
fun PreCouponBalance.toRemoteCouponBalance(): RemoteCouponBalance = RemoteCouponBalance(
    totalCoupon = totalCoupon, normalCoupon = normalCoupon, specialCoupon = specialCoupon,
    isSpecialCampaignEnable = isSpecialCampaignEnable, specialCampaignLeftDays = specialCampaignLeftDays,
)
