package unnamed

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack

/** Loads the X-Shop home (v1/{lang}/xshop) for XShopHomeFragment. */
interface XShopHomePresenter {
    fun attach(view: XShopHomeView)
    fun loadData(callBack: MyTmSergeantCallBack)
    fun getTermsAndConditionUrl(): String?
}
