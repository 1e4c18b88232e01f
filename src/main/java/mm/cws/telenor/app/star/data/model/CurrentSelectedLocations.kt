/*
 * Groups mutable map state: the user's location, a list of partner locations and a list of Google
 * Maps markers.
 */
package mm.cws.telenor.app.star.data.model

import android.location.Location
import com.google.android.gms.maps.model.Marker

class CurrentSelectedLocations {
    var userLocation: Location? = null
    var partnerLocationList = ArrayList<PartnerLocation>()
    var markerOptionsArrayList = ArrayList<Marker>()
}
