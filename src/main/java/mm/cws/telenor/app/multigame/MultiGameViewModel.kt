/*
 * Fetches the multi-game card data on demand. Each reload() call sets the trigger, and switchMap
 * starts a new liveData block that emits loading and then either success or error, dropping the
 * previous block.
 */
package mm.cws.telenor.app.multigame

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.MultiGameAttribute
import mm.cws.telenor.app.card.data.CardApiService
import unnamed.AppLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

class MultiGameViewModel(private val apiService: CardApiService) : AppApiViewModel() {

  private val reloadTrigger = MutableLiveData<Unit>()

    val attribute: LiveData<Resource<MultiGameAttribute>?> =
    reloadTrigger.switchMap {
      liveData {
        emit(Resource.loading())
        try {

          val response =
            apiService.getMultiGameCard()

          val body = response.body()
          // A missing body, data or attribute becomes an error built from the response. An
          // attribute of another type fails the cast, and that exception is handled by the catch
          // below.
          val data = body?.data?.attribute as MultiGameAttribute?
          if (data != null) {
            emit(Resource.success(data))
          } else {
            emit(Resource.error(apiError = response.toApiError()))
          }
        } catch (e: Exception) {
          AppLogger.logThrowable(e)
          emit(Resource.error("Something went wrong"))
        }
      }
    }

  fun reload() {
    reloadTrigger.setValue(Unit)
  }
}
