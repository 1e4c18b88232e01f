/*
 * Drives the linked-numbers screen. The presenter sends three requests, each with a parent-session
 * token, and routes every outcome to the view set through attachView. Each request method starts
 * with getView().showLoading() and answers only through getView(). The loaded list does not go to
 * the view directly: it is put into LinkAccountsStore. The adapter reads that store whenever
 * contacts are handed to it. A row's more icon hands that row's item back out through the
 * adapter's onRemove callback.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.multi_account.allow_linking.AllowLinkingRequestBody
import mm.cws.telenor.app.mvp.model.multi_account.allow_linking.AllowLinkingResponse
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.Attribute
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.LinkAccountsItem
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.MultiAcLinkMgtResponse
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcPostBody
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The linked-numbers screen (MultiAcLinkFragment), as its presenter reports to it. */
interface MultiAcLinkMgtView : ViewContract {
    fun showLinkAccounts(attribute: Attribute)

    /**
     * Qualified in full because this Attribute is a different type from the imported one that
     * showLinkAccounts takes.
     */
    fun onLinkAllowedLoaded(attribute: mm.cws.telenor.app.mvp.model.multi_account.allow_linking.Attribute)

    /**
     * Called only after a successful remove, with the same item that was passed to
     * removeLinkAccount and the server's answer for it.
     */
    fun onLinkRemoved(item: LinkAccountsItem, attribute: mm.cws.telenor.app.mvp.model.multi_account.remove.Attribute)

    /**
     * Nullable because the presenter passes the server's message fields through as they come,
     * besides its own fixed failure text.
     */
    fun showToast(msg: String?)
}

/** Loads the numbers linked to the signed-in (parent) number, sets whether others may link it, removes one. */
interface LinkAccountsPresenter {
    fun attachView(view: MultiAcLinkMgtView)

    fun loadLinkAccounts(callBack: MyTmSergeantCallBack)

    /**
     * allow is sent unchanged inside AllowLinkingRequestBody, and no range is checked here.
     */
    fun setLinkingAllowed(callBack: MyTmSergeantCallBack, allow: Int)

    fun removeLinkAccount(callBack: MyTmSergeantCallBack, item: LinkAccountsItem)
}

/** The linked numbers last loaded (GET link-account/manage); null until loaded or after [refresh]. */
object LinkAccountsStore {
    /**
     * Exposed read-only through getLinkAccounts, so only set and refresh change it. Both use
     * setValue, which LiveData allows only on the main thread.
     */
    private val linkAccounts = MutableLiveData<Attribute?>(null)

    fun getLinkAccounts(): LiveData<Attribute?> = linkAccounts

    /**
     * A null argument has the same effect as refresh.
     */
    fun set(attribute: Attribute?) {
        linkAccounts.value = attribute
    }

    /** Drops the loaded list, so the screen observing it loads it again. */
    fun refresh() {
        linkAccounts.value = null
    }
}

/**
 * The calls of the linked-numbers screen, each with the parent session's token (the numbers are
 * managed from the number that signed in): link-account/manage, allow-link and remove.
 */
class LinkAccountsPresenterImpl(dataManager: DataManager) :
    BasePresenter<MultiAcLinkMgtView>(dataManager), LinkAccountsPresenter {

    /**
     * A getter, not a stored value. Each request reads it once and so calls beginParentSession
     * again, taking the token current at that moment.
     */
    private val bearer get() = "Bearer " + AccountSessionManager.beginParentSession()

    override fun attachView(view: MultiAcLinkMgtView) = setView(view)

    override fun loadLinkAccounts(callBack: MyTmSergeantCallBack) {
        // Every callback hides this spinner first, before any branch, so it clears on failure, on
        // session expiry and on error alike.
        getView().showLoading()
        accountApiService.getMultiAcLinkMgtResponse(prefs.lang, bearer)
            .enqueue(object : Callback<MultiAcLinkMgtResponse> {
                override fun onFailure(call: Call<MultiAcLinkMgtResponse>, t: Throwable) {
                    getView().hideLoading()
                    getView().showToast("Something went wrong")
                }

                override fun onResponse(call: Call<MultiAcLinkMgtResponse>, response: Response<MultiAcLinkMgtResponse>) {
                    getView().hideLoading()
                    // The session check comes before the success check. A response that
                    // handleResponseCode flags therefore goes to onSessionExpired and never to
                    // handleError.
                    if (handleResponseCode(response.code())) {
                        getView().onSessionExpired()
                        return
                    }
                    val data = response.body()?.data
                    // A 2xx reply without a data object is still treated as an error.
                    if (!response.isSuccessful || data == null) {
                        handleError(response)
                        return
                    }
                    // App settings are applied before the list is stored. A null attribute leaves
                    // the previous stored value in place. Nothing here calls the view: observers
                    // of LinkAccountsStore receive the new value instead.
                    data.appSettings?.let { checkCommonSettings(it, callBack) }
                    data.attribute?.let { LinkAccountsStore.set(it) }
                }
            })
    }

    /**
     * Follows the same order as loadLinkAccounts: hide the spinner, check for expiry, then check
     * for an error.
     */
    override fun setLinkingAllowed(callBack: MyTmSergeantCallBack, allow: Int) {
        getView().showLoading()
        accountApiService.allowMultiAccountLinking(prefs.lang, bearer, AllowLinkingRequestBody(allow))
            .enqueue(object : Callback<AllowLinkingResponse> {
                override fun onFailure(call: Call<AllowLinkingResponse>, t: Throwable) {
                    getView().hideLoading()
                    getView().showToast("Something went wrong")
                }

                override fun onResponse(call: Call<AllowLinkingResponse>, response: Response<AllowLinkingResponse>) {
                    getView().hideLoading()
                    if (handleResponseCode(response.code())) {
                        getView().onSessionExpired()
                        return
                    }
                    val attribute = response.body()?.data?.attribute
                    if (!response.isSuccessful || attribute == null) {
                        handleError(response)
                        return
                    }
                    // Unlike the list load, this answer goes straight to the view, and the
                    // server's message is then toasted.
                    getView().onLinkAllowedLoaded(attribute)
                    getView().showToast(attribute.message)
                }
            })
    }

    override fun removeLinkAccount(callBack: MyTmSergeantCallBack, item: LinkAccountsItem) {
        getView().showLoading()
        // isParent 1: the signed-in number removes one of its linked numbers.
        accountApiService.removeMultiAccount(prefs.lang, bearer, RemoveMultiAcPostBody(1, item.msisdn))
            .enqueue(object : Callback<RemoveMultiAcResponse> {
                override fun onFailure(call: Call<RemoveMultiAcResponse>, t: Throwable) {
                    getView().hideLoading()
                    getView().showToast("Something went wrong")
                }

                override fun onResponse(call: Call<RemoveMultiAcResponse>, response: Response<RemoveMultiAcResponse>) {
                    getView().hideLoading()
                    if (handleResponseCode(response.code())) {
                        getView().onSessionExpired()
                        return
                    }
                    val attribute = response.body()?.data?.attribute
                    // A 2xx answer without an attribute still counts as an error, so onLinkRemoved
                    // never runs without the server's attribute.
                    if (!response.isSuccessful || attribute == null) {
                        handleError(response)
                        return
                    }
                    // The toast is shown before onLinkRemoved. LinkAccountsStore is not changed
                    // here.
                    getView().showToast(attribute.message)
                    getView().onLinkRemoved(item, attribute)
                }
            })
    }
}

/**
 * The linked numbers (link_account_item rows): the numbers loaded into [LinkAccountsStore], named
 * by the contacts found for them (else the adapter's title); a row's "more" icon hands its number
 * to [onRemove].
 */
class LinkAccountsAdapter(private val onRemove: (LinkAccountsItem) -> Unit) :
    RecyclerView.Adapter<LinkAccountViewHolder>() {

    /**
     * Fallback name for rows whose number matches no contact. It is read at bind time, so a later
     * setTitle shows only on rows that bind again.
     */
    private var title = ""
    private var items: List<LinkAccountsItem> = emptyList()
    private var contacts: List<ContactsList> = emptyList()

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContacts(list: List<ContactsList>?) {
        contacts = list ?: emptyList()
        // Rows are taken from the store only here, so a change in the store reaches the list only
        // when setContacts is called again. Null entries are dropped, and a store still at null
        // gives an empty list.
        items = LinkAccountsStore.getLinkAccounts().value?.linkAccounts?.filterNotNull() ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LinkAccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.link_account_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LinkAccountViewHolder, position: Int) {
        val item = items[position]
        // Exact string match. A contact with number "0911111111" names a row whose msisdn is
        // "0911111111", but "+95911111111" does not match, and that row shows title. When two
        // contacts share a number, the first one wins.
        val name = contacts.firstOrNull { it.number == item.msisdn }?.name ?: title
        holder.bind(name, item)
        // Set on every bind, so a recycled holder's icon hands over the item it now shows, not the
        // one it showed before.
        holder.getMoreImageView().setOnClickListener { onRemove(item) }
    }
}

/** Tells how linking works (the linked-numbers screen's info card). */
object LinkDialogHelper {
    fun show(fragmentManager: FragmentManager) {
        // The tag names the fragment in the manager. A second call adds another dialog under the
        // same tag.
        LinkInfoDialog().show(fragmentManager, "LinkInfoDialog")
    }

    /**
     * Nested, not inner, so it has the no-argument constructor the fragment manager needs to
     * recreate it.
     */
    class LinkInfoDialog : DialogFragment() {
        /**
         * Built afresh from resources each time the dialog is created. The OK button's null
         * listener only dismisses the dialog, as AlertDialog buttons do.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.multi_ac_link_mgt_toolbar_title)
                .setMessage(R.string.msg_multi_link_info)
                .setPositiveButton(R.string.label_ok, null)
                .create()
    }
}
