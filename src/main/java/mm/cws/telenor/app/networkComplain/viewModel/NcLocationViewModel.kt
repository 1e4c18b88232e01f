/*
 * Runs a single device location lookup and saves the coordinates for an msisdn. The locating flag
 * is true only while fetchLocation runs. The located flag turns true after a save and nothing here
 * ever sets it back to false.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import unnamed.ComplaintRepository
import unnamed.LocationUtils

/**
 * ViewModel responsible for requesting the current device location and
 * saving its coordinates for the given msisdn.
 */
class NcLocationViewModel(
   private val repository: ComplaintRepository
) : ViewModel() {

   private val _locating = MutableStateFlow(false)
   val locating: StateFlow<Boolean> = _locating

   private val _located = MutableStateFlow(false)
   val located: StateFlow<Boolean> = _located

   fun requestLocation(msisdn: String, activity: Activity) = viewModelScope.launch {
      _locating.emit(true)
      val location = LocationUtils.fetchLocation(activity)
      _locating.emit(false)


      // A null location saves nothing and leaves located unchanged.
      if (location != null) {
         repository.saveCoordinates(
            msisdn = msisdn,
            lat = location.latitude.toString(),
            lng = location.longitude.toString()
         )
         _located.emit(true)
      }
   }
}
