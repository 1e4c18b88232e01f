package mm.cws.telenor.app.host

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.local_auth.LocalAuthActivity
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import mm.cws.telenor.app.mvp.model.jwt.Attribute
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn
import unnamed.LocalAuthViewModel
import unnamed.AccountSessionManager

/**
 * What the host does before the app starts: what the device would be (its VM name, its keystore
 * stand-in), and the stand-in backend that the app's base-URL setting points at: one backend a test process.
 */
object AppHost {
    val backend: StubBackend by lazy {
        StubBackend.start().also { backend ->
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
        }
    }

    /** The device plays the app's sounds: the host's player (reset after each test) takes any as half a second. */
    fun playSounds() = org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider {
        org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0)
    }

    fun prepare(): StubBackend {
        // The device's VM name: Retrofit (and OkHttp) pick their Android behaviour by it, e.g.
        // answering on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        // A crash on a background thread is reported, as the device's log would; without a default
        // handler Crashlytics' own handler would end the whole test run.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught on ${thread.name}: $e")
                e.printStackTrace()
            }
        }
        AndroidKeyStoreStandIn.install()
        // The graphics library looks its Java buffer classes up once, on the thread that first hands
        // it a buffer; off the main thread (Coil's decoder) that lookup fails and aborts the process.
        // It is loaded here (a test's environment loads it later) and handed one on the main thread.
        org.robolectric.nativeruntime.DefaultNativeRuntimeLoader.injectAndLoad()
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        playSounds()
        System.setProperty("atom.api.url", backend.apiUrl)
        // header enrichment's plain-HTTP host (BaseUrlProvider.getHeUrl): the same backend
        System.setProperty("atom.he.url", backend.apiUrl)
        // the T Pay payment gateway (BaseUrlProvider.getTPayUrl): the backend's /tpay-gateway/
        System.setProperty("tpay.gateway.url", backend.apiUrl.removeSuffix("api/") + "tpay-gateway/")
        return backend
    }
}

/**
 * A signed-in start, as the sign-in screens leave it: the backend holds [account] for [msisdn],
 * which signs in by its one-time code; the app stores the language (LoginActivity), and
 * LocalAuthActivity takes the verified session through its own steps; the settings are the ones
 * the splash stored.
 */
fun AppHost.signIn(msisdn: String, account: String = """{"msisdn":"$msisdn"}""") {
    // AccountSessionManager is an object and outlives a test's app: a previous logout's switching flag
    AccountSessionManager.endSwitchAccount()
    // the taps' one-second guard (lastClickTime) is a top-level var and outlives a test's app too: a
    // previous test's last tap would drop this one's first within a second; a new app has none
    unnamed.lastClickTime = 0L
    playSounds()
    backend.post("/_stub/reset", "{}")
    backend.post("/_stub/account", account)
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
    // the app's settings, as the splash stores them before sign-in (BasePresenter's settings call)
    val settings = Gson().fromJson(backend.get("/api/v1/en/settings"), JsonObject::class.java)
    AccountSessionManager.getDataManager().setCommonApiSettings(
        Gson().fromJson(settings.getAsJsonObject("data").get("appSettings"), CommonApiSettings::class.java)
    )
    AccountSessionManager.getDataManager().setLanguage("en")
    AccountSessionManager.getDataManager().setLang("en")
    // what the sign-in screens do with the verified session: the code's screen hands it to
    // LocalAuthActivity's view model, whose observer saves it and goes on to the dashboard
    val auth = Robolectric.buildActivity(LocalAuthActivity::class.java).setup()
    ViewModelProvider(auth.get())[LocalAuthViewModel::class.java].authAttribute.value = attribute
    auth.pause().stop().destroy()
    // a test starts the dashboard itself
    shadowOf(auth.get().application).clearNextStartedActivities()
}
