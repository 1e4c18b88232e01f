/*
 * Loads the X-Shop home in one request and hands its parts to the view in a fixed order. A
 * session-expired code stops everything. A failed or empty response shows a generic message.
 * Otherwise the app settings go to the shared check, and the attribute block fills the terms link,
 * header button, games, vouchers and cards. The terms link is kept for getTermsAndConditionUrl.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.xshop.XShopHomeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home's games and vouchers, its cards and its terms link, from v1/{lang}/xshop; the response's
 * app settings go through the shared settings check, whose callback reloads.
 */
class XShopHomePresenterImpl(private val dataManager: HomeSessionManager) :
    BasePresenter<XShopHomeView>(dataManager), XShopHomePresenter {

    /**
     * Stays null until a load succeeds with an attribute block; after that, each such load
     * overwrites it.
     */
    private var tncLink: String? = null

    override fun attach(view: XShopHomeView) = setView(view)

    override fun getTermsAndConditionUrl(): String? = tncLink

    override fun loadData(callBack: MyTmSergeantCallBack) {
        // Both the response and failure paths hide the loading indicator again.
        getView().showLoading()
        homeApiService.callXShopHomeApi(dataManager.lang, authorizationHeader)
            .enqueue(object : Callback<XShopHomeResponse> {
                override fun onResponse(call: Call<XShopHomeResponse>, response: Response<XShopHomeResponse>) {
                    getView().hideLoading()
                    // Checked before the success test, so an expired session never reaches the
                    // generic error message.
                    if (handleResponseCode(response.code())) {
                        getView().onSessionExpired()
                        return
                    }
                    val data = response.body()?.data
                    // A null message asks the view for its default error text.
                    if (!response.isSuccessful || data == null) {
                        getView().showMessage(null)
                        return
                    }
                    // The settings check runs even when the attribute block is missing below.
                    data.appSettings?.let { checkCommonSettings(it, callBack) }
                    // Without an attribute block, the load ends quietly: no content and no message
                    // are shown.
                    val attribute = data.attribute ?: return
                    tncLink = attribute.tncLink
                    // The header button appears only for a non-empty link; a later load with an
                    // empty link does not hide it again.
                    if (!tncLink.isNullOrEmpty()) getView().showHeaderButton()
                    // Missing game or voucher lists reach the view as empty lists.
                    getView().showGames(attribute.games.orEmpty())
                    getView().showVouchers(attribute.vouchers.orEmpty())
                    getView().showCards(attribute.cards)
                }

                override fun onFailure(call: Call<XShopHomeResponse>, t: Throwable) {
                    AppLogger.logThrowable(t)
                    getView().hideLoading()
                    // The caller's callback hears of the failure before the message appears.
                    callBack.onRemoteFailed()
                    getView().showMessage(null)
                }
            })
    }
}
