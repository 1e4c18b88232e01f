/*
 * Tracks which contact rows are selected and loads phone contacts filtered down to valid numbers
 * for a referral picker. Selection changes mutate one shared HashSet and republish that same
 * instance through LiveData. Contact loading runs in viewModelScope and emits Success with the
 * filtered list, or Error when the filter returns null.
 */
package mm.cws.telenor.app.in_app_refer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.CommonState
import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.mvp.model.ContactsList
import unnamed.PermissionHelper
import unnamed.emitFrom
import unnamed.hasLeadingZero
import unnamed.isValidMmPhone

class ContactSelectionViewModel(private val context: Context) : AppApiViewModel() {
    /**
     * Holds the indices passed to selectContact and deselectContact, so selecting the same index
     * twice leaves one entry.
     */
    private val selectedNumbers = HashSet<Int>()

    private val mutableSelectedNumbers = MutableLiveData(selectedNumbers)

    val selectedNumbersLiveData: LiveData<HashSet<Int>>
        get() = mutableSelectedNumbers

    val selectedCount get() = selectedNumbers.size

    private val contactRepository = PermissionHelper()


    private val mutableState = MutableLiveData<CommonState<List<ContactsList>?>>(CommonState.Idle)
    val state: LiveData<CommonState<List<ContactsList>?>> = mutableState

    private fun isNumberValid(number: String): Boolean {
        // A number is accepted only if it has no leading zero and isValidMmPhone also accepts it.
        return !hasLeadingZero(number) && isValidMmPhone(number)
    }


    fun selectContact(index: Int) {
        selectedNumbers.add(index)
        // Reset first so observers are notified even though the set instance is unchanged
        mutableSelectedNumbers.setValue(null)
        mutableSelectedNumbers.setValue(selectedNumbers)
    }

    fun loadContacts() {
        viewModelScope.launch {
            mutableState.emitFrom {
                contactRepository.filterContacts(context) { number ->
                    isNumberValid(number)
                }?.let {
                    CommonState.Success(
                        it
                    )
                } ?: CommonState.Error(exception = Exception())
            }
        }

    }

    fun deselectContact(index: Int) {
        selectedNumbers.remove(index)
        // This is the same null-then-set pattern as selectContact, so observers are notified even
        // when the index was not in the set.
        mutableSelectedNumbers.setValue(null)
        mutableSelectedNumbers.setValue(selectedNumbers)
    }

    fun showError() {
        mutableState.postValue(CommonState.Error(exception = Exception("")))
    }

}
