package mm.cws.telenor.app.mvp.view.shop.quick_access_pack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.HomeSessionManager
import unnamed.PackApi
import unnamed.ShopPackData
import unnamed.UserActionConsumer
import unnamed.execute

class QuickAccessPackViewModel(
    private val shopRepository: PackApi,
    private val dataManager: HomeSessionManager
) : ViewModel() {
    val packLoader = UserActionConsumer<String,ApiResponse<List<ShopPackData>>>()
    fun loadQuickLinkPacks(quickLinkId: String) =
        viewModelScope.launch {
            packLoader.execute {
                // The locale is read when the request runs, so each load uses the current app
                // language.
                val currentLang = dataManager.appLocale
                shopRepository.getQuickLinkPacks(
                    lang = currentLang,
                    quickLinkId = quickLinkId,
                )
            }
        }
}
