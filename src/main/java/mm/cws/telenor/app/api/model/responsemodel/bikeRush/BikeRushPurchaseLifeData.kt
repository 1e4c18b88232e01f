package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import kd.c_2

data class BikeRushPurchaseLifeData(

    @c_2("message")
    var message: String?,

    @c_2("title")
    var title: String?
) {

    /**
     * Gives the same text as the data class default, listing both fields.
     */
    override fun toString(): String {
        return "BikeRushPurchaseLifeData(message=$message, title=$title)"
    }
}
