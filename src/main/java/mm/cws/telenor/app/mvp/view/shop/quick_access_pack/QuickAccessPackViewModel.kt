/*
 * Loads the packs for one quick-link id in the app's current locale and exposes the result through
 * `packLoader`, which stays null until a load completes.
 */
package mm.cws.telenor.app.mvp.view.shop.quick_access_pack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.shop.quick_access_pack.QuickAccessPackData
import unnamed.AppLogger
import unnamed.HomeSessionManager
import unnamed.PackApi

class QuickAccessPackViewModel(
    private val shopRepository: PackApi,
    private val dataManager: HomeSessionManager
) : ViewModel() {
    val packLoader = MutableStateFlow<QuickAccessPackData?>(null)
    fun loadQuickLinkPacks(quickLinkId: String) =
        viewModelScope.launch {
            // Any failure, including reading the locale, is logged and sets `packLoader` to null,
            // so a failed reload clears earlier data.
            packLoader.value = runCatching {
                val currentLang = dataManager.appLocale
                shopRepository.getQuickLinkPacks(
                    lang = currentLang,
                    quickLinkId = quickLinkId,
                )
            }.onFailure(AppLogger::logThrowable).getOrNull()
        }
}
