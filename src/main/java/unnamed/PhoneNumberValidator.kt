/*
 * Accepts a number made of an optional 95, +95, 0095, 0 or 00 prefix, then 97, a digit from 4 to 9
 * and seven more digits; null, blank or shorter-than-four input gives false.
 */
package unnamed

object PhoneNumberValidator {

    fun isValidPhoneNumber(phone: String?) = phone.run {
        if (isNullOrBlank() || this.length < 4) false
        else {
            // Ends are trimmed and inner spaces removed before matching, so "0975 123 4567"
            // becomes "09751234567" and matches through the 0 prefix.
            this
                .trim { it <= ' ' }
                .replace(" ".toRegex(), "")
                .matches(
                    "^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$".toRegex()
                )
        }
    }

}
