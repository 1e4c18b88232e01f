/*
 * Refreshes the JWT through LoginApiService and caches the resulting (HTTP code, token) pair.
 * Calls are serialized, and a call within 30 s of the previous one returns the cached pair unless
 * force is set. A change of msisdn always leads to a real request, and a successful refresh is
 * saved through AccountSessionManager.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import mm.cws.telenor.app.apiServiceInterfaces.LoginApiService
import mm.cws.telenor.app.mvp.model.jwt.JwtRefreshTokenRequest

object TokenRefresher {

    private var loginApiService: LoginApiService? = null

    private val refreshResult = AtomicReference<Pair<Int, String?>?>(null)
    private val lastRefreshMillis = AtomicLong(0L)
    private val cachedMsisdn = AtomicReference(AccountSessionManager.getMsisdn())

    private var language = "en"

    fun setLanguage(language: String) {
        this.language = language
    }

    /**
     * Creates the service on first use and keeps it for later calls.
     */
    fun getLoginApiService(): LoginApiService {
        val loginApiService = this.loginApiService
            ?: ServiceFactory.create(LoginApiService::class.java)

        setLoginApiService(loginApiService)
        return loginApiService
    }

    fun setLoginApiService(loginApiService: LoginApiService) {
        this.loginApiService = loginApiService
    }

    @Synchronized
    fun getRefreshedToken2(msisdn: String, force: Boolean): Pair<Int, String?>? {
        // Zeroing the timestamp makes elapsed huge, so a new number always gets a real refresh.
        if (cachedMsisdn.get() != msisdn) {
            lastRefreshMillis.set(0)
        }
        cachedMsisdn.set(msisdn)

        val now = System.currentTimeMillis()
        val elapsed = now - lastRefreshMillis.get()

        // Updated on cached calls too, so the 30 s window counts from the latest call, not from
        // the latest request.
        lastRefreshMillis.set(System.currentTimeMillis())

        AppLogger.log("getRefreshedToken(): elapsed = ${elapsed / 1_000}s")
        // E.g. a previous call 20 s ago returns the cached pair, while one 40 s ago sends a new
        // request.
        if (elapsed <= 30_000 && !force) {
            AppLogger.log("getRefreshedToken(): using cached")
            return refreshResult.get()
        }

        // reset
        refreshResult.set(null)

        var token: String? = null
        val refreshRequest = JwtRefreshTokenRequest(
            refreshToken = AccountSessionManager.getRefreshToken()
        )
        val response = getLoginApiService()
            .refreshJwtToken(language, refreshRequest, TokenType.REFRESH_TOKEN)
            .execute()

        val code = response.code()
        AppLogger.log("getRefreshedToken(): code = $code")

        // Any missing part of the body throws and is logged; the pair is still stored, with a null
        // token.
        try {
            val attribute = response.body()!!.data!!.attribute!!
            val refreshedToken = attribute.token!!
            AccountSessionManager.saveRefreshedToken2(attribute)
            token = refreshedToken
        } catch (tr: Exception) {
            AppLogger.logThrowable(tr)
        }

        AppLogger.log("getRefreshedToken(): token received = ${token != null}")
        // save result
        refreshResult.set(Pair(code, token))
        return refreshResult.get()
    }
}
