/*
 * Plain in-memory holder that no Gson annotation maps. It groups a list of chosen Shop objects, a
 * list of Google Maps Marker objects and the user's Android Location.
 */
package mm.cws.telenor.app.mvp.model.store_locator;

import android.location.Location;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

public class CurrenrtSelectedLocations {
    /**
     * Both lists start empty, so the getters return an empty list until a setter swaps in another
     * one. Passing null to a setter makes the matching getter return null.
     */
    private ArrayList<Shop> currentSelectedShopList = new ArrayList<>();
    private ArrayList<Marker> markerOptionsArrayList = new ArrayList<>();
    private Location userLocation;

    /**
     * Returns the held list itself, so adding to or removing from the result changes this object's
     * state.
     */
    public ArrayList<Shop> getCurrentSelectedShopList() {
        return currentSelectedShopList;
    }

    public ArrayList<Marker> getMarkerOptionsArrayList() {
        return markerOptionsArrayList;
    }

    /**
     * Null until setUserLocation is called.
     */
    public Location getUserLocation() {
        return userLocation;
    }

    public void setCurrentSelectedShopList(ArrayList<Shop> currentSelectedShopList) {
        this.currentSelectedShopList = currentSelectedShopList;
    }

    public void setMarkerOptionsArrayList(ArrayList<Marker> markerOptionsArrayList) {
        this.markerOptionsArrayList = markerOptionsArrayList;
    }

    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }
}
