/*
 * Holds an insurance beneficiary form as Compose mutable states, each field a FormData2 of raw
 * text plus a boolean set from the input. Some update methods reject bad characters by setting
 * errorMessage to the field's label instead of storing the input. Others store whatever they get.
 * toRequest reads the current fields into a PackPurchaseRequest.Insurance, and errorMessage stays
 * set until clearError.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import mm.cws.telenor.app.AppApiViewModel

class BeneficiaryFormViewModel : AppApiViewModel() {
    private val name = mutableStateOf(FormData2("", false))
    private val contact = mutableStateOf(FormData2("", false))
    /**
     * Email alone starts true because it is optional: blank input keeps it true, and toRequest
     * turns blank into null.
     */
    private val email = mutableStateOf(FormData2("", true))
    private val beneficiaryName = mutableStateOf(FormData2("", false))
    private val beneficiaryContact = mutableStateOf(FormData2("", false))
    private val userType = mutableStateOf(UserType2.Myanmar)
    private val identityNumber= mutableStateOf(FormData2("", false))
    private val passport = mutableStateOf(FormData2("", false))
    fun getBeneficiaryContact() = beneficiaryContact.value
    fun getBeneficiaryName() = beneficiaryName.value
    fun getContact() = contact.value
    fun getEmail() = email.value
    fun toRequest() : PackPurchaseRequest.Insurance {
        val email = getEmail().data.takeIf { !it.isBlank() }
        // Only one identity field reaches the request: identityNumber for Myanmar, passport for
        // any other user type.
        val identityNumber = if (getUserType() == UserType2.Myanmar) getIdentityNumber() else getPassport()
        return PackPurchaseRequest.Insurance(
                beneficiaryContact = getBeneficiaryContact().data,
                beneficiaryName = getBeneficiaryName().data,
                email = email,
                name = getName().data,
                identityNumber = identityNumber.data
        )
    }

    private val errorMessage = mutableStateOf<String?>(null)
    fun getErrorMessage() = errorMessage.value
    /**
     * Empty passes so the field can be cleared; otherwise only ASCII letters and spaces, e.g.
     * "Aung Aung" passes, "Ko2" fails.
     */
    private fun isValidName(name:String) = name.isEmpty() || "[a-zA-Z ]+".toRegex().matches(name)
    fun getName() = name.value
    fun getIdentityNumber() = identityNumber.value
    fun getPassport() = passport.value
    fun getUserType() = userType.value
    fun clearError() {
        errorMessage.value = null
    }

    fun updateBeneficiaryContact(beneficiaryContact: String) {
        // Input over 15 characters or holding anything but digits and '+' is dropped without an
        // error message, e.g. "+9591234" is stored, "09-123" is ignored.
        if (beneficiaryContact.length <= 15 && !"[^0-9+]".toRegex().containsMatchIn(beneficiaryContact)) {
            this.beneficiaryContact.value = FormData2(beneficiaryContact, beneficiaryContact.isNotBlank())
        }
    }

    fun updateBeneficiaryName(beneficiaryName: String) {
        if (isValidName(beneficiaryName)) {
            this.beneficiaryName.value = FormData2(beneficiaryName, beneficiaryName.isNotBlank())
        } else {
            this.errorMessage.value = "Beneficiary Name"
        }
    }

    fun updateContact(contact: String) {
        this.contact.value = FormData2(contact, contact.isNotBlank())
    }

    fun updateEmail(email: String) {
        // Only a disallowed character raises the error; allowed characters that isValidEmail
        // rejects are still stored, with a false flag.
        if (email.isNotBlank() && "[^a-zA-Z0-9@_.-]".toRegex().containsMatchIn(email)) {
            this.errorMessage.value = "Email Address"
        } else {
            this.email.value = FormData2(email, email.isBlank() || isValidEmail(email))
        }
    }

    fun updateName(name: String) {
        if (isValidName(name)) {
            this.name.value = FormData2(name, name.isNotBlank())
        } else {
            this.errorMessage.value = "Name"
        }
    }

    fun updateIdentityNumber(identityNumber: String?) {
        this.identityNumber.value = FormData2(identityNumber ?: "", !identityNumber.isNullOrBlank())
    }

    fun updatePassport(stringData: String) {
        if (stringData.isNotBlank() && !"[a-zA-Z0-9]+".toRegex().matches(stringData)) {
            this.errorMessage.value = "Passport"
        } else {
            this.passport.value = FormData2(stringData, stringData.isNotBlank())
        }
    }

    fun updateUserType(ayaUserType: UserType2) {
        this.userType.value = ayaUserType
    }
}
