/*
 * Checks the exact JSON text Gson writes for a purchase, so key names, their order and number
 * format all matter.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The pack purchase body goes out under the keys the server reads on v1/{lang}/packs/buy. */
class PackPurchaseRequestTest {
    @Test
    fun bodyUsesTheServersKeys() {
        val insurance = PackPurchaseRequest.Insurance("0912345678", "Ko Ko", null, "Mg Mg", "12/ABC(N)123456")
        // Gson skips null fields by default, so the null arguments produce no keys.
        val json = Gson().toJson(PackPurchaseRequest(7, "OFF7", 1500.0, 0, 1, null, null, insurance))
        assertEquals(
            """{"packId":7,"offerId":"OFF7","fee":1500.0,"isCmp":0,"isGift":1,"insurance":{"beneficiaryContact":"0912345678",""" +
                """"beneficiaryName":"Ko Ko","name":"Mg Mg","nrcOrPassport":"12/ABC(N)123456"}}""",
            json
        )
    }
}
