/*
 * Fetches store-locator data from the menu API and indexes it for a store-finder view.
 * fetchStoreLocator sends the request, and applyStoreLocator keeps the response or patches a
 * cached copy. buildRegionIndex then walks regions, areas and shops, and collectShopsInArea
 * measures each shop's distance from the user. The maps, the nearest shop and its region live in
 * fields that persist across fetches, and the getters read those fields.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import mm.cws.telenor.app.mvp.model.store_locator.Area;
import mm.cws.telenor.app.mvp.model.store_locator.Datum;
import mm.cws.telenor.app.mvp.model.store_locator.Shop;
import mm.cws.telenor.app.mvp.model.store_locator.StoreLocator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreLocatorPresenter extends BasePresenter implements PresenterContract {

    /**
     * Maps a region name to that region's area names; only buildRegionIndex fills it.
     */
    private HashMap regionHashMap = new HashMap();
    /**
     * Keyed by region name, not area name; each value holds the shops from all areas of that
     * region.
     */
    private HashMap areaHashMap = new HashMap();

    /**
     * nearestShop, selectedArea and minDistance are never reset, so a later fetch replaces them
     * only with a strictly closer shop.
     */
    private Shop nearestShop;
    private String selectedArea;
    private Float minDistance;
    private StoreLocator storeLocator;

    public StoreLocatorPresenter(HomeSessionManager prefs) {
        super(prefs);
    }

    /**
     * Each shop is changed in place, getting its distance in kilometres and its area name, and the
     * same list is returned. Only a strictly smaller distance replaces the nearest, so two shops
     * at 2.0 km leave the first as nearest.
     */
    private ArrayList collectShopsInArea(Location userLocation, ArrayList shops, String regionName, String areaName) {
        for (int m = 0; m < shops.size(); m++) {

            Location shopLocation = new Location("");//provider name is unecessary
            shopLocation.setLatitude(((Shop) shops.get(m)).getLat());
            shopLocation.setLongitude(((Shop) shops.get(m)).getLong());
            float distance = distanceKm(userLocation, shopLocation);
            ((Shop) shops.get(m)).setDistance(distance);
            ((Shop) shops.get(m)).setArea(areaName);
            if (minDistance == null) {
                minDistance = distance;
                // selectedArea gets the region name, which is the key buildRegionIndex uses to
                // look up that region's shops.
                selectedArea = regionName;
                nearestShop = (Shop) shops.get(m);
            } else if (distance < minDistance) {
                minDistance = distance;
                selectedArea = regionName;
                nearestShop = (Shop) shops.get(m);
            }
        }
        return shops;
    }

    private void applyStoreLocator(StoreLocator result, Location userLocation) {
        // With data and attribute present, a non-empty key is saved as the secret token, and the
        // response is kept, saved as JSON through setSecondaryToken, and indexed.
        if (result != null && result.getData() != null && result.getData().getAttribute() != null) {
            AppLogger.logTaggedText("getStoreLocatorBody", "Attribute not empty");
            if (!TextUtils.isEmpty(result.getData().getmKey()))
                getPrefs().setSecretToken(result.getData().getmKey());

            storeLocator = result;
            getPrefs().setSecondaryToken(new Gson().toJson(storeLocator));
            buildRegionIndex(result, userLocation);
        } else {
            // Otherwise the locator is parsed from the JSON that getStoredUserId returns; if that
            // string is empty, nothing changes.
            AppLogger.logTaggedText("getStoreLocatorBody", getPrefs().getStoredUserId());
            if (!TextUtils.isEmpty(getPrefs().getStoredUserId())) {
                storeLocator = (StoreLocator) new Gson().fromJson(getPrefs().getStoredUserId(), StoreLocator.class);
                // Non-null shop-closed, off-day and message fields from the fresh response
                // overwrite the cached copy before it is saved and indexed.
                if (result != null && result.getData() != null && result.getData().getmIsShopClose() != null)
                    storeLocator.getData().setmIsShopClose(
                            result.getData().getmIsShopClose()
                    );
                if (result != null && result.getData() != null && result.getData().getmIsTodayOffDay() != null)
                    storeLocator.getData().setmIsTodayOffDay(
                            result.getData().getmIsTodayOffDay()
                    );
                if (result != null && result.getData() != null && result.getData().getMsg() != null)
                    storeLocator.getData().setMsg(
                            result.getData().getMsg()
                    );
                getPrefs().setSecondaryToken(new Gson().toJson(storeLocator));
                buildRegionIndex(storeLocator, userLocation);
            }
        }
    }

    private float distanceKm(Location userLoc, Location shopLoc) {
        // distanceTo returns metres, so dividing by 1000 gives kilometres; 2500 m becomes 2.5.
        return (userLoc.distanceTo(shopLoc) / 1000);
    }

    private void buildRegionIndex(StoreLocator result, Location userLoc) {
        if(result == null) return;
        // A region's lists are stored only when non-empty, and a repeated region name overwrites
        // the earlier entry.
        for (int i = 0; i < result.getData().getAttribute().getData().size(); i++) {

            ArrayList<String> areaNameList = new ArrayList();
            ArrayList<Shop> rShopList = new ArrayList<>();
            for (int j = 0; j < result.getData().getAttribute().getData().get(i)
                    .getArea().size(); j++) {
                areaNameList.add(result.getData().getAttribute().getData().get(i)
                        .getArea().get(j).getName());

                rShopList.addAll(collectShopsInArea(userLoc,
                        result.getData().getAttribute().getData().get(i)
                                .getArea().get(j).getShop(),
                        result.getData().getAttribute().getData().get(i)
                                .getName(),
                        result.getData().getAttribute().getData().get(i)
                                .getArea().get(j).getName()));

            }
            if (!rShopList.isEmpty()) {
                areaHashMap.put(result.getData().getAttribute().getData().get(i)
                        .getName(), rShopList);
            }

            if (!areaNameList.isEmpty()) {
                regionHashMap.put(result.getData().getAttribute().getData().get(i).getName(), areaNameList);
            }
        }

        // The view's current shop list is replaced with every shop in the nearest shop's region;
        // that region stored at least this shop, so the lookup finds a list.
        if (!TextUtils.isEmpty(selectedArea)) {
            ((StoreLocatorContract) getView2()).getLocations().getCurrentSelectedShopList().clear();
            ((StoreLocatorContract) getView2()).getLocations().getCurrentSelectedShopList().addAll((Collection<? extends Shop>)areaHashMap.get(selectedArea));
        }

        AppLogger.logTaggedText("regionHashList", new Gson().toJson(regionHashMap));
        AppLogger.logTaggedText("areaHashList", new Gson().toJson(areaHashMap));
    }

    public ArrayList getShopsForArea(String areaName) {
        // The keys are region names; a key that was never stored gives null.
        return (ArrayList<Shop>) areaHashMap.get(areaName);
    }

    public String[] getAreaNames(String regionName) {
        ArrayList<String> areaNames = new ArrayList<>();
        // regionName must be a key stored by buildRegionIndex; an unknown name hands null to
        // addAll, which throws NullPointerException.
        areaNames.addAll((Collection<? extends String>) regionHashMap.get(regionName));
        String names[] = new String[areaNames.size()];
        for (int j = 0; j < areaNames.size(); j++) {
            names[j] = (String) areaNames.get(j);
        }
        return names;
    }

    public String[] getRegionNames() {
        ArrayList<String> names = new ArrayList<>();
        // The order follows HashMap key iteration, which need not match the order of the response.
        names.addAll(regionHashMap.keySet());
        String regionNames[] = new String[names.size()];
        for (int j = 0; j < names.size(); j++) {
            regionNames[j] = names.get(j);
        }
        return regionNames;
    }

    /**
     * Returns the region name of the nearest shop, or null before any shop has been measured.
     */
    public String getSelectedArea() {
        return selectedArea;
    }

    public Shop getNearestShop() {
        return nearestShop;
    }

    public StoreLocator getStoreLocator() {
        return storeLocator;
    }

    public void fetchStoreLocator(final Location userLocation) {
        // Without prefs or a stored auth key, no request is sent and the loading indicator never
        // appears.
        if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey()))
            return;
        // Store Locator Request
        ((StoreLocatorContract) getView2()).showLoading();
        getMenuApiService().apiGetStoreLocator(getPrefs().getLang(),
                getPrefs().getStoredRegion(),
                "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // When handleResponseCode returns true, the popup flag is cleared, loading is
                // hidden and the view is told the session expired, with no further handling.
                if(handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((StoreLocatorContract) getView2()).hideLoading();
                    ((StoreLocatorContract) getView2()).onSessionExpired();
                    return;
                }
                ((StoreLocatorContract) getView2()).hideLoading();
                AppLogger.logTaggedText("getStoreLocator-code", "" + response.code());
                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("getStoreLocator-body", new Gson().toJson(response.body()));

                    // The response is indexed before onShopChanged so that the view reads updated
                    // getters.
                    applyStoreLocator((StoreLocator) response.body(), userLocation);
                    ((StoreLocatorContract) getView2()).onShopChanged();
                } else {
                    try {
                        // Reading the error body can throw; that is only logged, and the view
                        // still gets an empty error message.
                        AppLogger.logTaggedText("getStoreLocator-error", response.errorBody().string());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }

                    ((StoreLocatorContract) getView2()).showErrorMessage("");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ((StoreLocatorContract) getView2()).hideLoading();
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("getStoreLocator-failure", t.getMessage());
                ((StoreLocatorContract) getView2()).showErrorMessage("");
            }
        });
    }
}
