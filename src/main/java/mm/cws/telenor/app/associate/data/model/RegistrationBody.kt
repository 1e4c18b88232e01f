/*
 * Groups five non-null, mutable strings: name, email, msisdn, location and township.
 */
package mm.cws.telenor.app.associate.data.model

data class RegistrationBody (
    var name: String,
    var email: String,
    var msisdn: String,
    var location: String,
    var township: String,
)
