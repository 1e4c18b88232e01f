package mm.cws.telenor.app.mvp.model.shop

/**
 * Copies field by field. A null type becomes subCategoryId 0 and a null isHidden becomes 0. Other
 * nullable values pass through unchanged, and a null offerPackDetail stays null.
 */
fun Pack.toOfferItem(): OffersItem {
    return OffersItem(
        subCategoryId = this.type ?: 0,
        offerIsBuy = this.isBuy,
        offerIsSpecial = this.isSpecial,
        offerSubCategory = this.subCategory,
        offerPrice = this.offerPrice,
        offerSubTitleColor = this.subTitleColor,
        offerSubTitle = this.offerSubTitle,
        offerValidityUnit = this.offerValidityUnit,
        offerPackVolume = this.offerPackVolume,
        offerVolume = this.offerVolume,
        offerType = this.offerType,
        offerVolumeUnit = this.offerVolumeUnit,
        offerDesc = this.offerDesc,
        isGift = this.isGift,
        id = this.id,
        offerCurrency = this.offerCurrency,
        offerName = this.offerName,
        offerValidity = this.offerValidity,
        offerPackDetail = this.offerPackDetail?.map {
            // Arguments are positional, so their order must follow OfferPackDetailItem's
            // constructor parameters.
            OfferPackDetailItem(
                it.offerVolumeUnitText,
                it.offerVolumeUnit, it.offerVolume, it.label, it.type
            )
        },
        offerTermCondition = this.offerTermsCondition,
        offerTaxLabel = this.offerTaxLabel,
        isHidden = this.isHidden ?: 0,
        offerValidityText = this.offerValidityText,
        isShakeNWin = this.isShakeNwin,
        offerLabel = this.offerLabel,
        offerId = this.offerId,
        cardInfo = this.cardInfo,
        addOnPacks = this.addOnPacks,
        autoRenew = this.autoRenew,
        insurance = this.insurance,
        starPoint = this.starPoints,
        eventType = this.eventType,

    )
}
