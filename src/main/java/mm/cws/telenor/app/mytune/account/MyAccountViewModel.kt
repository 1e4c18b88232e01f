/*
 * Backs the MyTune account screen by exposing the cached profile, the song collection, the account
 * attributes, the transactions and the delete results as LiveData. Songs, account and transactions
 * each depend on a private Unit trigger through switchMap, so each load call starts a new
 * repository query. The init block fills in the profile and then fires all three loads. The
 * special caller, group and validation calls each return a fresh liveData builder that turns
 * progress on, reports errors and emits the result once.
 */
package mm.cws.telenor.app.mytune.account

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.requestmodel.mytune.DeleteReqModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.data.model.MemberListItem
import mm.cws.telenor.app.mytune.data.model.MyTuneProfile
import mm.cws.telenor.app.mytune.data.model.SaveCallerGroupRequest
import mm.cws.telenor.app.mytune.data.model.SpecialCallerActions
import mm.cws.telenor.app.mytune.data.model.UpdateCallerGroupRequest

import kotlinx.coroutines.Dispatchers
import unnamed.AbsentLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.MyTuneRepository
import unnamed.ProfilePath
import unnamed.AccountSessionManager
import unnamed.SpecialCallerAddUpdateRequest
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class MyAccountViewModel(private val repository: MyTuneRepository) : AppApiViewModel() {

    /**
     * Each assignment of Unit to one of these triggers makes its switchMap drop the previous
     * source and query the repository again.
     */
    private val accountTrigger = MutableLiveData<Unit>()
    private val profileSource = MutableLiveData<MyTuneProfile?>()
    val profile: LiveData<MyTuneProfile?> = profileSource

    private val songsTrigger = MutableLiveData<Unit>()
    private val transactionsTrigger = MutableLiveData<Unit>()

    private val deleteRequests = MutableLiveData<DeleteReqModel>()

    var pendingRefresh = false

    /**
     * Starts true and is set to false by the first postDelete, and nothing here sets it back.
     */
    var initialState: Boolean = true

    /** Set once the service status has been fetched, with or without success. */
    var isServiceStatusFetched = false

    /**
     * A null trigger value maps to AbsentLiveData.create() and makes no repository call.
     */
    val songs = songsTrigger.switchMap {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            repository.getSongCollection().map { res ->
                handleResource(res)
                res
            }
        }
    }

    /**
     * Each resource goes to handleResource, but observers get only the nested attribute. That
     * value is null whenever the response carries no data, including the loading and error states.
     */
    val account = accountTrigger.switchMap {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            repository.getAccount().map { res ->
                handleResource(res)
                res.data?.data?.attribute
            }
        }
    }


    val transactions = transactionsTrigger.switchMap {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            repository.getTransactions().map { res ->
                handleResource(res)
                res
            }
        }
    }

    val deleteResult = deleteRequests.switchMap {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            // Each delete request emits two values in order: a loading resource, then the
            // converted repository result.
            liveData {
                emit(Resource.loading())
                emit(repository.deleteSong(it).toResource())
            }
        }
    }


    /**
     * The profile is seeded from the session before the loads start, so profile already holds a
     * value when the first queries run.
     */
    init {
        initProfile()
        loadAll()
    }

    /**
     * Always sets profileSource. The shared session name and picture are written only when image
     * is non-null, so a null image leaves them unchanged.
     */
    private fun storeProfile(name: String?, image: String?) {
        profileSource.value = MyTuneProfile(name, image)
        image?.let {
            ProfilePath.updateProfilePicture(it)
            AccountSessionManager.setProfileName(name)
        }
    }

    /**
     * Runs on Dispatchers.Default. A result is emitted only when postSpecialCaller returns
     * non-null, and progress is switched off in either case once the call returns.
     */
    fun addSpecialCaller(mssdn: String, toneID: String) = liveData(Dispatchers.Default) {

        setProgress(true)

        repository.postSpecialCaller(
            SpecialCallerAddUpdateRequest(
                SpecialCallerActions.Create,
                mssdn,
                toneID
            )
        )?.also {
            handleResource(it)

        }?.let { res ->
            emit(res)
        }

        setProgress(false)
    }

    fun loadAll() {
        loadSongs()
        loadAccount()
        loadTransactions()
    }

    fun loadSongs() { songsTrigger.value = Unit }

    fun loadAccount() { accountTrigger.value = Unit }

    fun loadTransactions() { transactionsTrigger.value = Unit }

    fun deleteSong(song: MyTuneSong) {
        postDelete(DeleteReqModel(song.id))
    }

    /**
     * MutableLiveData.value must be set on the main thread, and setting it starts a new delete
     * through deleteResult.
     */
    fun postDelete(request: DeleteReqModel) {
        initialState = false
        deleteRequests.value = request
    }

    /**
     * On success the attribute is emitted, and it may be null. Errors go to postError and emit
     * nothing, so the observer sees no value.
     */
    fun deleteSpecialCaller(toneID: String, mssdn: String) = liveData {

        setProgress(true)

        repository.postSpecialCaller(
            SpecialCallerAddUpdateRequest(
                SpecialCallerActions.Delete,
                mssdn,
                toneID
            )
        )?.also { res ->

            when (res.status) {

                Status.SUCCESS -> emit(res.data?.data?.attribute)
                Status.ERROR -> postError(res.apiError)

                Status.LOADING -> Unit

            }

        }

        setProgress(false)
    }

    fun initProfile() {
        val profile = AccountSessionManager.getProfileName()
        val image = ProfilePath.profilePicture
        storeProfile(profile, image)
    }

    /**
     * A non-null groupId picks the update request, for example "42" updates group 42. A null
     * groupId creates a new group instead, and both requests send only the song ids.
     */
    fun saveGroup(groupName: String, members: List<MemberListItem>, songs: List<MyTuneSong>, groupId: String?) =
        liveData {

            setProgress(true)

            // Update the existing group when an id is given, otherwise create a new one
            val res = groupId?.let {
                repository.updateCallerGroup(
                    UpdateCallerGroupRequest(
                        it,
                        members,
                        groupName,
                        songs.map { song -> song.id },
                    )
                )
            }?.toResource() ?: repository.saveCallerGroup(
                SaveCallerGroupRequest(members, groupName, songs.map { song -> song.id })
            ).toResource()


            when (res.status) {

                Status.SUCCESS -> {
                    // A success whose attribute is null emits nothing.
                    res.data?.data?.attribute?.let { emit(it) }
                }
                Status.ERROR -> postError(res.apiError)
                Status.LOADING -> Unit

            }

            setProgress(false)

        }


    /**
     * Works like deleteSpecialCaller but sends the Update action, which also carries updateToneId
     * next to the current toneID.
     */
    fun updateSpecialCaller(toneID: String, msisdn: String, updateToneId: String) = liveData {


        setProgress(true)

        repository.postSpecialCaller(
            SpecialCallerAddUpdateRequest(
                SpecialCallerActions.Update,
                msisdn,
                toneID,
                updateToneId
            )
        )?.also { res ->

            when (res.status) {

                Status.SUCCESS -> emit(res.data?.data?.attribute)
                Status.ERROR -> postError(res.apiError)

                Status.LOADING -> Unit
            }

        }

        setProgress(false)

    }

    /**
     * Emits true for any non-blank input. "0977" gives true, while "" and "   " give false.
     */
    fun validateMssdn(mssdn: String) = liveData(Dispatchers.IO) {
        emit(mssdn.isNotBlank())
    }
}
