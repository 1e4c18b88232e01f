/*
 * Groups nullable settings: two commission lists that share one nested type, a map from location
 * keys to string lists, and optional text values.
 */
package mm.cws.telenor.app.associate.data.model

data class Settings (
    val upfront_commissions : List<Comissions>?,
    val instant_commissions : List<Comissions>?,
    val locations : LinkedHashMap<String, List<String>>?,
    val terms : String?,
    val join_message : String?,
    val join_image : String?,
    val registration_image: String?,
    val reset_mpin_contact: String?
) {
    data class Comissions (
        val amount : Int?,
        val discount : Int?,
        val earning : Int?,
        val earning_type : String?,
        val points : Int?,
    )
}
