package mm.cws.telenor.app.homepage.dashboard

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.mvp.model.jwt.Attribute
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SessionManager2

/**
 * The star status the backend holds for the number (the home dashboard's starInfo) reaches the
 * activity's shared star model, which the star and point screens read.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStarStatusTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    private fun signIn(msisdn: String) {
        backend.post("/api/v1/en/local-auth/send-otp", """{"msisdn":"$msisdn"}""")
        val otp = Gson().fromJson(backend.get("/_stub/otp?msisdn=$msisdn"), JsonObject::class.java)
        val verified = backend.post(
            "/api/v1/en/local-auth/verify-otp",
            """{"msisdn":"$msisdn","otp":"${otp["otp"].asString}","code":"${otp["code"].asString}"}"""
        )
        val attribute = Gson().fromJson(
            Gson().fromJson(verified, JsonObject::class.java).getAsJsonObject("data").getAsJsonObject("attribute"),
            Attribute::class.java
        )
        SessionManager2.getDataManager().setLanguage("en")
        SessionManager2.getDataManager().setLang("en")
        SessionManager2.saveRefreshedToken2(attribute)
        SessionManager2.saveLoginAttribute(attribute)
    }

    @Test
    fun theHomesStarInfoReachesTheSharedStarModel() {
        SessionManager2.endSwitchAccount()
        backend.post("/_stub/reset", "{}")
        backend.post("/_stub/account", """{"msisdn":"$NUMBER","points":2500.0,"starStatus":"gold"}""")
        signIn(NUMBER)
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        var status: StarDataSchema.StarStatus? = null
        ViewModelProvider(activity)[StarStatusSharedViewModel::class.java].starStatusLive.observeForever { status = it }
        val deadline = System.currentTimeMillis() + 20_000
        while (status?.starStatus != "gold" && System.currentTimeMillis() < deadline) Screen.settle(200)
        assertEquals("gold", status?.starStatus)
        assertEquals(2500.0, status!!.totalPoint, 0.0)
    }
}
