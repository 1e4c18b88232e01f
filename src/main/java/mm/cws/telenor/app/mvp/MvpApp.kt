package mm.cws.telenor.app.mvp

import android.app.Application
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.BaseUrlProvider
import unnamed.Cryptography
import unnamed.EnvelopeCipher
import unnamed.HomeSessionManager
import unnamed.KeyPairCipher
import unnamed.KeyStoreKeyPairProvider
import unnamed.LocaleUtils
import unnamed.AccountSessionManager

/**
 * The application: builds the singleton component that every screen's component comes from,
 * and sets up the session, logging and the legacy Retrofit client before the first screen.
 */
class MvpApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    /** WorkManager's default setup, for a start without androidx.startup's initializer (a host). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()


    private val componentManager = ApplicationComponentManager { MvpAppComponents.SingletonC(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Encrypts the app's preferences: data keys wrapped by the key pair kept in the Android keystore. */
    val cryptography: Cryptography by lazy { EnvelopeCipher(KeyPairCipher(KeyStoreKeyPairProvider(this))) }

    val dataManager: HomeSessionManager
        get() = (generatedComponent() as MvpAppComponents.SingletonC).homeSessionManager()

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        AppLogger.initialize(this)
        LocaleUtils.initialize(this)
        AccountSessionManager.setDataManager(dataManager)
        ApiClient.initRetrofit(BaseUrlProvider.getBaseUrl())
    }

    companion object {
        private lateinit var instance: MvpApp

        fun getInstance(): MvpApp = instance
    }
}
