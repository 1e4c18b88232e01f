package mm.cws.telenor.app.host

import stubs.keystore.AndroidKeyStoreStandIn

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
        System.setProperty("atom.api.url", backend.apiUrl)
        // header enrichment's plain-HTTP host (BaseUrlProvider.getHeUrl): the same backend
        System.setProperty("atom.he.url", backend.apiUrl)
        return backend
    }
}
