/*
 * Loads the coupon balance from TopiaApiService as live state and reshapes each state for the
 * entry dialog. Failed and Loading are rebuilt as new objects. Success is unwrapped to its coupon
 * attribute and turned into a TopiaEntryPointViewData that says whether a pack must be bought
 * first.
 */
package mm.cws.telenor.app.game.topia.entrypoint

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.apiservice.TopiaApiService
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success
import unnamed.resourceLiveData
import unnamed.TopiaEntryPointViewData
import androidx.lifecycle.map

@HiltViewModel
class TopiaEntryPointViewModel @Inject constructor(
    private val apiService: TopiaApiService
) : AppApiViewModel() {


    /**
     * Each call returns a new mapped LiveData, and the view model keeps no result between calls.
     */
    fun fetchCouponBalance(): LiveData<Stateful<*>> {
        return resourceLiveData {
            apiService.getCouponBalance()
        }.map { state: Stateful<*> ->
            when (state) {
                is Failed -> Failed(state.reason, state.code)
                is Loading -> Loading(true)
                is Success<*> -> {
                    // The casts expect an ApiResponse whose data attribute is a TopiaCouponData. A
                    // missing data or attribute gives null coupon data.
                    val response = state.data as ApiResponse<*>
                    val couponData = response.data?.attribute as TopiaCouponData?
                    val couponBalance = couponData?.couponBalance ?: 0

                    // A missing balance counts as 0, so null coupon data or a balance of 0 or
                    // below requires a pack purchase, while a balance of 1 goes straight to the
                    // game. The original status code is kept.
                    Success(
                        TopiaEntryPointViewData(
                            isPackPurchaseRequired = couponBalance <= 0,
                            couponData = couponData
                        ),
                        state.code
                    )
                }
            }
        }
    }
}
