/*
 * Extension functions spot unlimited-entertainment offers and pair such an offer with the social
 * media options its keys name.
 */
package mm.cws.telenor.app.mvp.model.shop

fun OffersItem.isUnlimitedEntertainment():Boolean{
    // Comparison ignores case through lowercase; a null offerType gives null, and equals on null
    // returns false.
    return this.offerType?.lowercase().equals("unlimitedentertainment")
}

fun OffersItem.toUnlimitedPack(relationships:UnlimitedEntertainmentRelationship) : OfferUnlimitedPack? {
    return if (this.isUnlimitedEntertainment() == true){
        val socialMediaOptions = this.socialOptions?: emptyList()

        OfferUnlimitedPack(
            pack = this,
            socialOptions = socialMediaOptions
                .mapNotNull { key-> relationships
                    .socialMediaOptions
                    ?.find { option-> option.key == key }}
              )
    }else{
        null
    }
}
