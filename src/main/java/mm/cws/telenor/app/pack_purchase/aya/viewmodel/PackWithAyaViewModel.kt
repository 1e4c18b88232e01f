/*
 * Holds the loading flag, the last API error and the parsed NRC attribute as state flows that a
 * screen reads through the getters. The suspend fetchNrcData runs the request, converts it with
 * toStateful and sends Failed results to the error flow and Success results to the attribute flow.
 * An error stays until clearErrors sets it back to null.
 */
package mm.cws.telenor.app.pack_purchase.aya.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Errors
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.SimRegAttribute
import mm.cws.telenor.app.pack_purchase.data.AyaApiService

import unnamed.AttributeState
import unnamed.DataManager
import unnamed.logThrowable
import unnamed.toStateful

class PackWithAyaViewModel(
    private val packPurchaseApi: AyaApiService,
    private val dataManager: DataManager,
) : ViewModel() {

    private val loading = MutableStateFlow(false)
    private val errors = MutableStateFlow<ApiError?>(null)
    /**
     * Null until a fetch succeeds; a Success whose data holds no attribute also writes null here,
     * replacing an earlier attribute.
     */
    private val attribute = MutableStateFlow<AttributeState?>(null)

    fun getErrors(): StateFlow<ApiError?> = errors

    fun getCurrentLanguage(): String = dataManager.getLang()

    fun getLoading(): StateFlow<Boolean> = loading

    fun getAttribute(): StateFlow<AttributeState?> = attribute

    private fun toAttributeState(response: ApiResponse<*>): AttributeState? {
        // If the attribute is not a SimRegAttribute, this cast throws, and the catch in
        // fetchNrcData turns that into the generic error.
        val attr = response.data?.attribute as SimRegAttribute?
        return if (attr != null) AttributeState(attr) else null
    }

    fun clearErrors() {
        errors.value = null
    }

    // Loads the NRC data and publishes either the attribute or an error; the loading flag is reset in every case.
    suspend fun fetchNrcData() {
        try {
            loading.emit(true)
            // Any state other than Failed or Success leaves both errors and attribute as they
            // were.
            when (val state = packPurchaseApi.getNrcData().toStateful()) {
                is Failed -> {
                    errors.emit(state.apiError())
                }

                is Success -> {
                    attribute.emit(toAttributeState(state.data))
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.logThrowable()
            errors.emit(ApiError(errors = Errors(Message(message = "Something went wrong"))))
        } finally {
            loading.emit(false)
        }
    }
}
