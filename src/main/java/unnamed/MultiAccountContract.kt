package unnamed

import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack

/** What MultiAccountPresenter offers beyond listing and switching: removing a linked number. */
interface MultiAccountContract {
    fun removeAccount(sergeantCallback: MyTmSergeantCallBack, item: ContactsList, id: Int)
}
