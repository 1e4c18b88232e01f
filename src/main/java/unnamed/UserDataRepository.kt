/*
 * Stores a shared referrer string and a per-user referral link in a Preferences DataStore,
 * exposing each as a flow. Reads map the shared data flow, and writes go through edit, so each
 * change is emitted to active collectors.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserDataRepository(private val context: Context, private val dataManager: HomeSessionManager) {

    private val referrerKey = stringPreferencesKey("referrer")

    private val Context.dataStoreExt by preferencesDataStore(name = "atom_usr_data")

    private val onboardingKeys = hashSetOf("is_on_boarding_complete")

    private val dataStore: DataStore<Preferences> get() = context.dataStoreExt
    private val dataFlow: Flow<Preferences> get() = dataStore.data

    // The referral link is stored per user, keyed by the data manager's preference key.
    private fun buildReferralLinkKey() : Preferences.Key<String> {
        // The key is rebuilt on each call, so a prefKey of "42" gives "referral_link_42".
        return stringPreferencesKey("referral_link_" + dataManager.prefKey)
    }

    /**
     * Only the shared referrer is removed; stored referral links stay.
     */
    suspend fun clearReferrer() {
        dataStore.edit { prefs ->
            prefs.remove(referrerKey)
        }
    }

    /**
     * Emits null while no referrer is stored.
     */
    fun referrerFlow(): Flow<String?> = dataFlow.map { prefs -> prefs[referrerKey] }

    /**
     * The key is resolved on each emission, so emissions after a prefKey change read the new
     * user's entry.
     */
    fun referralLinkFlow(): Flow<String?> = dataFlow.map { prefs -> prefs[ buildReferralLinkKey()] }

    suspend fun saveReferralLink(link: String) {
        dataStore.edit { prefs ->
            prefs[ buildReferralLinkKey()] = link
        }
    }
}
