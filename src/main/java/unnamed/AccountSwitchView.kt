package unnamed

import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.multi_account.SwitchAccountResponse
import mm.cws.telenor.app.mvp.model.multi_account.remove.Attribute

/**
 * Only onError is required. The other callbacks do nothing unless a view overrides them.
 */
interface AccountSwitchView : ViewContract {

    fun onPhoneListLoaded(phoneNumber: String?, phoneList: List<*>?) {}

    fun onError(message: String)

    fun onAccountSwitched(response: SwitchAccountResponse?) {}

    fun onContactRemoved(item: ContactsList, attribute: Attribute) {}
}
