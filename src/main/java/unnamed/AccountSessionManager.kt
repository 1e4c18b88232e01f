/*
 * Keeps the signed-in session and an account-switch state on top of a HomeSessionManager, which
 * must be set through setDataManager before anything else because all stored values are read and
 * written through it. Sign-in and token refresh arrive as Attribute objects. Their relative expiry
 * seconds become absolute epoch seconds before being written. A refresh writes to one set of
 * stored fields normally and to another while a switch is in progress. switchAccount either
 * restores the parent session or replaces the current one, clearing all saved data first. Switch
 * state is an atomic flag plus an in-memory snapshot of parent values, which the getters prefer
 * unless a field still holds its sentinel, -1 or an empty string.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import mm.cws.telenor.app.mvp.model.home.HomeProfile
import mm.cws.telenor.app.mvp.model.jwt.Attribute

object AccountSessionManager {

    /**
     * Uninitialised until setDataManager runs; calling getDataManager before that throws
     * UninitializedPropertyAccessException, so setDataManager must come first.
     */
    private lateinit var dataManager: HomeSessionManager

    private var profileName: String? = null
    /**
     * True from setSwitchingAccount(true) or beginParentSession until endSwitchAccount or
     * setSwitchingAccount(false); while true, saveRefreshedToken2 writes through storeTokens
     * instead of the other stored fields.
     */
    private val switchingAccount: AtomicBoolean = AtomicBoolean(false)

    /** Used when switching accounts */
    private var parentMsisdn: String = ""
    /**
     * -1 and the empty string mean "not captured": while a field holds its sentinel, the getters
     * further down read the stored value instead.
     */
    private var parentUserId: Int = -1
    private var parentRefreshToken: String = ""
    private var parentTokenExpireAt: Int = -1
    private var parentRefreshTokenExpireAt: Int = -1
    /**
     * Set by updateProfile only when the profile's msisdn matches getCurrentMsisdn(), so it keeps
     * the last matching name while profileName follows whichever profile arrived last.
     */
    private var ownProfileName: String? = null

    /**
     * Turns a relative lifetime into absolute epoch seconds truncated to Int, e.g. now 1000 and
     * expiresInSeconds 3600 give 4600; the expiring-soon checks compare against values made the
     * same way.
     */
    private fun computeExpireAt(expiresInSeconds: Int): Int {
        val now = (System.currentTimeMillis() / 1000).toInt()
        return now + expiresInSeconds
    }

    private fun getParentToken(): String? {
        return getDataManager().appToken
    }

    private fun setToken(token: String?) {
        getDataManager().setSimNumber(token)
    }

    fun setTokenType(value: String): Unit {
        getDataManager().setSecureKey(value)
    }

    fun setUserId(userId: Int) {
        getDataManager().setStartupCount(userId)
    }

    fun setMsisdn(msisdn: String?) {
        getDataManager().setMsisdn(msisdn)
    }

    /**
     * Writes one complete session through the data manager; a missing expiry is stored as 0 and a
     * missing token type as "jwt".
     */
    @JvmStatic
    private fun storeTokens(
        token: String,
        tokenType: String?,
        userId: Int,
        msisdn: String,
        refreshToken: String?,
        tokenExpireAt: Int?,
        refreshTokenExpireAt: Int?
    ) {
        setToken(token)
        setMsisdn(msisdn)
        setUserId(userId)
        getDataManager().setRefreshToken(refreshToken)
        getDataManager().setPollCount(tokenExpireAt ?: 0)
        getDataManager().setFeedCount(refreshTokenExpireAt ?: 0)
        setTokenType(tokenType ?: "jwt")
    }

    /**
     * Returns before writing anything if the token, user id or msisdn is missing; the refresh
     * token and expiries may be null and reach storeTokens as such.
     */
    @JvmStatic
    fun saveLoginAttribute(attribute: Attribute) {
        val token = attribute.token ?: return
        val userId = attribute.userId ?: return
        val msisdn = attribute.msisdn ?: return
        val refreshToken = attribute.refreshToken
        val tokenExpireAt = attribute.tokenExpireIn?.let { computeExpireAt(it) }
        val refreshTokenExpireAt = attribute.refreshTokenExpireIn?.let { computeExpireAt(it) }
        storeTokens(
            token,
            attribute.tokenType,
            userId,
            msisdn,
            refreshToken,
            tokenExpireAt,
            refreshTokenExpireAt
        )
        // a new sign-in is no switch: the parent values held in memory (a logout's snapshot of the
        // session before) give way to the stored ones
        switchingAccount.set(false)
        // With these sentinels back in place, getMsisdn, getRefreshToken and the other snapshot
        // getters read stored values again.
        parentMsisdn = ""
        parentUserId = -1
        parentRefreshToken = ""
        parentTokenExpireAt = -1
        parentRefreshTokenExpireAt = -1
    }

    /**
     * Outside a switch the refreshed values go to a second set of stored fields (setOfferId,
     * setStoredUserId and the rest); during a switch they go through storeTokens. A missing token,
     * user id or msisdn drops the whole refresh.
     */
    @JvmStatic
    fun saveRefreshedToken2(attribute: Attribute) {
        val token = attribute.token ?: return
        val userId = attribute.userId ?: return
        val msisdn = attribute.msisdn ?: return
        val refreshToken = attribute.refreshToken
        val tokenExpireAt = attribute.tokenExpireIn?.let { computeExpireAt(it) }
        val refreshTokenExpireAt = attribute.refreshTokenExpireIn?.let { computeExpireAt(it) }
        val isParent = isParent()
        AppLogger.log("saveRefreshedToken() -> TokenExp: $tokenExpireAt; RefreshExp: $refreshTokenExpireAt; isParent: $isParent")
        val switchingAccountValue = switchingAccount.get()
        if (!switchingAccountValue) {
            getDataManager().setOfferId(token)
            getDataManager().setStoredUserId(userId)
            getDataManager().setCurrentMsisdn(msisdn)
            getDataManager().setTariffName(refreshToken)
            getDataManager().setStoredIndex(tokenExpireAt)
            getDataManager().simStatus = refreshTokenExpireAt
        } else {
            storeTokens(
                token,
                attribute.tokenType,
                userId,
                msisdn,
                refreshToken,
                tokenExpireAt,
                refreshTokenExpireAt
            )
        }
        // isParent() is evaluated again here, after the writes above, rather than reusing the
        // logged value. When it holds, storeTokens runs as well, so outside a switch both sets of
        // fields get the new values, and during a switch storeTokens runs twice with the same
        // values.
        if (isParent()) {
            // Update parent here
            storeTokens(
                token,
                attribute.tokenType,
                userId,
                msisdn,
                refreshToken,
                tokenExpireAt,
                refreshTokenExpireAt
            )
        }
    }

    /**
     * clearAllSavedData runs first so the values written after it are what remains; arguments are
     * evaluated before the call, so stored values passed in as arguments, as restoreParentSession
     * does, are read before the clear.
     */
    private fun saveCurrentToken2(
        token: String?,
        msisdn: String?,
        userId: Int?,
        refreshToken: String?,
        tokenExpireAt: Int?,
        refreshTokenExpireAt: Int?
    ) {
        val isParent = isParent()
        AppLogger.log("saveCurrentToken() -> exp: $tokenExpireAt; RtExp: $refreshTokenExpireAt; isParent: $isParent")
        getDataManager().clearAllSavedData()
        getDataManager().setOfferId(token)
        getDataManager().setCurrentMsisdn(msisdn)
        getDataManager().setStoredUserId(userId)
        getDataManager().setTariffName(refreshToken)
        getDataManager().setStoredIndex(tokenExpireAt)
        getDataManager().simStatus = refreshTokenExpireAt
    }

    /**
     * A null attribute does nothing. When from equals getCurrentMsisdn(), the switch goes back to
     * the parent and the attribute's contents are not used. Otherwise its fields, nulls included,
     * become the current session as they are.
     */
    fun switchAccount(from: String, attribute: Attribute?) {
        attribute ?: return
        if (from == getCurrentMsisdn()) {
            // Switched back to Parent Account
            restoreParentSession()
        } else {
            // Switched to another account (not parent)
            val token = attribute.token
            val msisdn = attribute.msisdn
            val userId = attribute.userId
            val refreshToken = attribute.refreshToken
            val tokenExpireAt = attribute.tokenExpireIn?.let { computeExpireAt(it) }
            val refreshTokenExpireAt = attribute.refreshTokenExpireIn?.let { computeExpireAt(it) }
            saveCurrentToken2(
                token,
                msisdn,
                userId,
                refreshToken,
                tokenExpireAt,
                refreshTokenExpireAt
            )
        }
    }

    /**
     * dashboardPopups is set to null before the current session is rewritten from the parent
     * values the data manager holds.
     */
    fun restoreParentSession() {
        getDataManager().dashboardPopups = null
        saveCurrentToken2(
            getParentToken(),
            getCurrentMsisdn(),
            getParentUserId(),
            getDataManager().currency,
            getDataManager().parentTokenExpireAt,
            getDataManager().parentRefreshTokenExpireAt
        )
    }

    /**
     * Fills only the pieces that are missing (a null token, a null msisdn or a user id of -1) from
     * other stored values, leaving any present value untouched.
     */
    @JvmStatic
    fun ensureParentSessionLoaded() {
        if (getParentToken() == null) {
            setToken(getDataManager().storedAuthKey)
        }
        if (getCurrentMsisdn() == null) {
            setMsisdn(getDataManager().prefKey)
        }
        if (getParentUserId() == -1) {
            setUserId(getDataManager().userId)
        }
    }

    /**
     * The token is read before the flag is raised; setSwitchingAccount(true) then snapshots the
     * parent values into memory.
     */
    fun beginParentSession(): String? {
        val token = getParentToken()
        setSwitchingAccount(true)
        return token
    }

    /**
     * Only lowers the flag; unlike setSwitchingAccount(false), it leaves the in-memory parent
     * snapshot as it is, so the getters keep returning it.
     */
    fun endSwitchAccount() {
        switchingAccount.set(false)
    }

    /**
     * true snapshots current stored values into memory, turning a null msisdn or refresh token
     * into the empty-string sentinel. false reloads the snapshot from other stored fields,
     * overwriting a field only when the stored value is non-null, so a null keeps the earlier
     * snapshot value.
     */
    fun setSwitchingAccount(value: Boolean) {
        switchingAccount.set(value)
        if (value == true) {
            parentMsisdn = getCurrentMsisdn() ?: ""
            parentUserId = getParentUserId()
            parentRefreshToken = getDataManager().currency ?: ""
            parentTokenExpireAt = getDataManager().parentTokenExpireAt
            parentRefreshTokenExpireAt = getDataManager().parentRefreshTokenExpireAt
        } else {
            val parentToken = getDataManager().userId
            val msisdn = getDataManager().prefKey
            val refreshToken = getDataManager().parentRefreshToken
            val tokenExpireAt = getDataManager().storedSimCount
            val refreshTokenExpireAt = getDataManager().simStatus
            parentToken?.let { parentUserId = it }
            msisdn?.let { parentMsisdn = it }
            refreshToken?.let { parentRefreshToken = it }
            tokenExpireAt?.let { parentTokenExpireAt = it }
            refreshTokenExpireAt?.let { parentRefreshTokenExpireAt = it }
        }
    }

    /**
     * Now plus a margin is compared with the stored expiry: with now 1000 and a refresh expiry of
     * 1020, 1030 > 1020 gives true. The access token uses a 300-second margin, and an expiry at or
     * below now always counts as expiring soon.
     */
    fun isRefreshTokenExpiringSoon(): Boolean = computeExpireAt(30) > getRefreshTokenExpireAt()
    fun isTokenExpiringSoon(): Boolean = computeExpireAt(300) > getTokenExpireAt()
    /**
     * A null or blank token gives false.
     */
    fun hasToken(): Boolean = getToken()?.isNotBlank() ?: false
    fun isParent(): Boolean = getDataManager().prefKey == getCurrentMsisdn()

    fun getToken(): String? = getDataManager().storedAuthKey
    fun getParentUserId(): Int = getDataManager().parentUserId
    /**
     * Each of these getters prefers the in-memory snapshot and reads the stored value only while
     * the snapshot holds its sentinel; if that stored value is null the sentinel itself comes
     * back, e.g. parentUserId -1 with a stored userId of 42 gives 42, and with none gives -1.
     */
    fun getParentUserId2(): Int =
            when (parentUserId) {
                -1 -> getDataManager().userId
                else -> parentUserId
            }
            ?: parentUserId
    fun getMsisdn(): String =
            when (parentMsisdn) {
                "" -> getDataManager().prefKey
                else -> parentMsisdn
            }
            ?: parentMsisdn
    fun getRefreshToken(): String =
            when (parentRefreshToken) {
                "" -> getDataManager().parentRefreshToken
                else -> parentRefreshToken
            }
            ?: parentRefreshToken
    fun getTokenExpireAt(): Int =
            when (parentTokenExpireAt) {
                -1 -> getDataManager().storedSimCount
                else -> parentTokenExpireAt
            }
            ?: parentTokenExpireAt
    fun getRefreshTokenExpireAt(): Int =
            when (parentRefreshTokenExpireAt) {
                -1 -> getDataManager().simStatus
                else -> parentRefreshTokenExpireAt
            }
            ?: parentRefreshTokenExpireAt
    fun getProfileName(): String? = profileName
    fun getOwnProfileName(): String? = ownProfileName

    fun getCurrentMsisdn(): String? = getDataManager().parentMsisdn
    fun getDataManager() : HomeSessionManager = dataManager

    fun getTokenType2(): String = getDataManager().tokenType

    fun setDataManager(dataManager: HomeSessionManager) {
        this.dataManager = dataManager
    }

    fun setProfileName(name: String?) {
        profileName = name
    }

    /**
     * ensureParentSessionLoaded runs first, setting the msisdn through setMsisdn when
     * getCurrentMsisdn() is null. profileName is overwritten every time, becoming null for a null
     * profile. If the profile's msisdn and getCurrentMsisdn() are both null, the comparison holds
     * and ownProfileName is cleared.
     */
    @JvmStatic
    fun updateProfile(profile: HomeProfile?) {
        ensureParentSessionLoaded()
        ProfilePath.updateProfilePicture(profile?.data?.attributes?.profile_picture)
        profileName = profile?.data?.attributes?.name
        if (profile?.data?.attributes?.msisdn == getCurrentMsisdn()) {
            ownProfileName = profile?.data?.attributes?.name
        }
    }
}
