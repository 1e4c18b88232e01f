/*
 * Shows stores on a Google map with a horizontal, snapping card list underneath. The flow begins
 * by checking location permission and whether location services are on. It then reads the last
 * known device location from the fused provider, or requests a single fresh fix if none is cached,
 * and passes that location to the presenter to fetch store data. The presenter calls back through
 * onShopChanged, which centres the map on the nearest shop and fills the markers and list. The
 * division and township dialogs then narrow or move that selection. The shared selectedLocations
 * object holds the user location, the shop list being shown and the markers, kept in the same
 * order as that list.
 */
package mm.cws.telenor.app.mvp.view.menu.store_locator;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import mm.cws.telenor.app.mvp.model.store_locator.CurrenrtSelectedLocations;
import mm.cws.telenor.app.mvp.model.store_locator.Shop;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import unnamed.AppExtensionsKt;
import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.LayoutIds3;
import unnamed.ResourceIds;
import unnamed.ShopAdapter;
import unnamed.StoreLocatorContract;
import unnamed.StoreLocatorMapBinding;
import unnamed.StoreLocatorPresenter;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ToolbarBinder;

/**
 * Acts as the view half of the store locator contract and as the map-ready callback. onViewCreated
 * must bind the views before onActivityCreated uses mapView and recyclerView. googleMap only
 * becomes available later, when onMapReady runs asynchronously.
 */
public class StoreLocatorMapView extends MvpBaseFragment implements
        OnMapReadyCallback, StoreLocatorContract {

    // -------------------------------------------------------------------------
    // Views (from ViewBinding)
    // -------------------------------------------------------------------------
    MapView mapView;
    /**
     * These view fields are filled in onViewCreated from the generated binding, which runs before
     * onActivityCreated in the fragment lifecycle.
     */
    RecyclerView recyclerView;
    TextView divisionText;
    TextView areaText;

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------
    private StoreLocatorPresenter presenter;
    private ShopAdapter shopAdapter;
    /**
     * Created eagerly so getLocations never returns null to the presenter. It holds three things:
     * the user location, the shop list currently shown, and a marker list. Each index in the
     * marker list belongs to the shop at the same index.
     */
    private CurrenrtSelectedLocations selectedLocations = new CurrenrtSelectedLocations();
    private Shop selectedShop;
    private FusedLocationProviderClient locationClient;
    /**
     * Stays null until onMapReady delivers the map from getMapAsync.
     */
    GoogleMap googleMap;
    /**
     * The two request codes differ so permission results can be told apart. Only the location code
     * is handled in onRequestPermissionsResult.
     */
    private int locationPermissionRequestCode = 2;
    private int callPermissionRequestCode = 1;
    /**
     * An empty string means no division is chosen yet, and showTownshipDialog refuses to open
     * until it is set.
     */
    String selectedDivision = "";

    // -------------------------------------------------------------------------
    // Location Callback
    // -------------------------------------------------------------------------
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Runs for the single update asked for in requestNewLocationData. It stores the fix
            // and starts the same store fetch that onLastLocationResult starts when a cached
            // location exists.
            Location mLastLocation = locationResult.getLastLocation();
            selectedLocations.setUserLocation(mLastLocation);
            AppLogger.logTaggedText("userLocation 2", mLastLocation.getLatitude() + " - " + mLastLocation.getLongitude());
            presenter.fetchStoreLocator(mLastLocation);
        }
    };

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Creates the presenter and wires it to this view before anything can trigger a fetch,
        // because the location callbacks call presenter.fetchStoreLocator.
        super.onActivityCreated(savedInstanceState);
        presenter = new StoreLocatorPresenter(sessionManager);
        presenter.setView(this);
        // MapView needs its host lifecycle forwarded to it, so onCreate is passed along here and
        // the matching calls follow in onResume, onPause, onDestroyView and onLowMemory.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        setupRecyclerView();
        // The client must exist before fetchLastLocation, which uses it right away once permission
        // and location services are confirmed.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        fetchLastLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title, visibility, back button and header are reapplied on every resume, so
        // they are restored after returning from another screen.
        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.store_locator));
        setToolbarVisible(true);
        setBackButtonVisible(true);
        setHeaderVisible(true);
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the superclass call, which mirrors onResume, where the
        // superclass runs first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops any pending single-fix request, so the callback cannot reach the presenter or the
        // views after they are gone.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Turns off the map toolbar buttons that otherwise appear when a marker is tapped, so
        // leaving the app happens only through the card actions.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    // -------------------------------------------------------------------------
    // Permission Handling
    // -------------------------------------------------------------------------
    private void fetchLastLocation() {
        AppLogger.logTaggedText("getLastLocation", "Called");

        // There are three outcomes. With permission and location services on, the cached location
        // is read. With services off, the system location settings screen is opened. Without
        // permission, a request is made and this method runs again from onRequestPermissionsResult
        // if it is granted.
        if (hasLocationPermissions()) {
            if (isLocationEnabled()) {
                AppLogger.logTaggedText("Location", "On");
                locationClient.getLastLocation()
                        .addOnCompleteListener(this::onLastLocationResult);
            } else {
                AppLogger.logTaggedText("Location", "Off");
                // After the settings screen opens, this method is not called again from here, so
                // the location flow stops until it is started once more.
                Toast.makeText(getActivity(), getString(StringResourceIds.str_turn_on_location), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestLocationPermissions();
        }
    }

    private boolean hasLocationPermissions() {
        AppLogger.logTaggedText("checkPermissions", "Called");
        // Either coarse or fine location is enough; with neither granted it returns false.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            AppLogger.logTaggedText("checkPermissions", "true");
            return true;
        }
        AppLogger.logTaggedText("checkPermissions", "false");
        return false;
    }

    private void requestLocationPermissions() {
        AppLogger.logTaggedText("requestPermissions", "Called");
        // Asks for both coarse and fine location under one request code. The result arrives in
        // onRequestPermissionsResult below.
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, locationPermissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AppLogger.logTaggedText("onRequestPermissionsResult", requestCode + "");
        if (requestCode == locationPermissionRequestCode) {
            // Only the first result is checked, which belongs to coarse location because that is
            // first in the request array. If it is denied, the user is told and the screen is
            // closed, because the map cannot be filled without a location.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppLogger.logTaggedText("onRequestPermissionsResult", "granted");
                fetchLastLocation();
            } else {
                AppLogger.logTaggedText("onRequestPermissionsResult", "Not granted");
                Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.location_permission_required), Toast.LENGTH_SHORT).show();
                goBack();
            }
        }
    }

    private boolean isLocationEnabled() {
        AppLogger.logTaggedText("isLocationEnabled", "Called");
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Counts location as on if either GPS or network positioning is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    // -------------------------------------------------------------------------
    // Location Callbacks
    // -------------------------------------------------------------------------
    private void onLastLocationResult(Task<Location> task) {
        AppLogger.logTaggedText("getLastLocation", "Task Complete ");
        // A failed task is ignored, so neither a fetch nor a fresh request follows, and the screen
        // waits for user action.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A null result means the provider has no cached fix, so a one-off high-accuracy
            // update is requested instead.
            if (location == null) {
                AppLogger.logTaggedText("getLastLocation", "Task Complete Location Null");
                requestNewLocationData();
            } else {
                AppLogger.logTaggedText("userLocation 1", location.getLatitude() + " - " + location.getLongitude());
                selectedLocations.setUserLocation(location);
                presenter.fetchStoreLocator(location);
            }
        }
    }

    private void requestNewLocationData() {
        AppLogger.logTaggedText("requestNewLocationData", "Called");
        // The settings ask for exactly one update with no waiting interval. The request therefore
        // ends after the first fix reaches locationCallback.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);

        // A fresh client is fetched and replaces the field. onDestroyView removes updates from
        // whichever client is current.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Looper.myLooper() uses the caller's looper, so the callback is delivered on the thread
        // this runs on, which here is the main thread through the task listener.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    // -------------------------------------------------------------------------
    // StoreLocatorContract callbacks
    // -------------------------------------------------------------------------
    @Override
    public void onShopChanged() {
        // The presenter can report after the fragment has been detached or its view destroyed, and
        // touching the views then would fail, so those calls are dropped.
        if (!isAdded() || getView() == null) {
            return;
        }
        if (presenter.getNearestShop() != null) {
            // Shows the nearest shop first, then redraws every marker for the current list. The
            // division label is set from the presenter's selected area, which also enables the
            // township dialog.
            selectedShop = presenter.getNearestShop();
            showSelectedShopOnMap();
            showAllMarkers();
            if (!TextUtils.isEmpty(presenter.getSelectedArea())) {
                selectedDivision = presenter.getSelectedArea();
                divisionText.setText(presenter.getSelectedArea());
            }
            if (!TextUtils.isEmpty(presenter.getNearestShop().getArea())) {
                areaText.setText(presenter.getNearestShop().getArea());
            }
        }
    }

    @Override
    public CurrenrtSelectedLocations getLocations() {
        // Lets the presenter read and fill the same shared object this view draws from, including
        // the user location and shop list.
        return selectedLocations;
    }

    @Override
    public void onSelectedAreaChanged(String area) {
    }

    // -------------------------------------------------------------------------
    // Map
    // -------------------------------------------------------------------------
    private void showSelectedShopFromView(View view) {
        // This handles the selected-shop button. If a nearest shop is known, it gets a marker and
        // the camera zooms to it. The shown list is then rebuilt from the shops of the presenter's
        // selected area, and the labels and markers are updated. If no shop is known yet, the
        // stored user location is fetched again. If there is no location either, nothing happens.
        if (presenter.getNearestShop() != null) {
            try {
                AppLogger.logTaggedText("ShopName", presenter.getNearestShop().getName());
                double latitude = presenter.getNearestShop().getLat();
                double longitude = presenter.getNearestShop().getLong();
                LatLng location = new LatLng(latitude, longitude);
                googleMap.addMarker(new MarkerOptions().position(location)
                                .title(presenter.getNearestShop().getName()))
                        .showInfoWindow();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
                selectedShop = presenter.getNearestShop();
                selectedDivision = presenter.getSelectedArea();
                // The list is cleared and refilled in place rather than replaced, because the same
                // list object is shared through selectedLocations.
                selectedLocations.getCurrentSelectedShopList().clear();
                selectedLocations.getCurrentSelectedShopList()
                        .addAll(presenter.getShopsForArea(presenter.getSelectedArea()));
                divisionText.setText(selectedDivision);
                areaText.setText(presenter.getNearestShop().getArea());
                showAllMarkers();
            } catch (Exception e) {
                AppLogger.logException(e);
                AppLogger.logTaggedText("onMapReady", "Error: " + e.getMessage());
            }
        } else if (selectedLocations.getUserLocation() != null) {
            presenter.fetchStoreLocator(selectedLocations.getUserLocation());
        }
    }

    private void showSelectedShopOnMap() {
        // Moves the camera to the selected shop at zoom 15 and sets the area label straight away.
        // The marker comes later through the delayed runnable.
        if (selectedShop != null) {
            try {
                double latitude = selectedShop.getLat();
                double longitude = selectedShop.getLong();
                LatLng location = new LatLng(latitude, longitude);
                areaText.setText(selectedShop.getArea());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));

                // Marker is added after a delay so the camera animation can start first
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been removed during the one-second delay, so the
                        // marker is skipped if the view is gone.
                        if (!StoreLocatorMapView.this.isAdded() || StoreLocatorMapView.this.getView() == null) {
                            return;
                        }
                        // The title is read from selectedShop when the runnable runs, not when it
                        // was posted. The position, however, is the one captured at post time.
                        googleMap.addMarker(new MarkerOptions().position(location)
                                        .title(selectedShop.getName()))
                                .showInfoWindow();
                    }
                }, 1000);
            } catch (Exception e) {
                AppLogger.logException(e);
                AppLogger.logTaggedText("onMapReady", "Error: " + e.getMessage());
            }
        } else {
            AppLogger.logTaggedText("onMapReady", "Shop Null");
        }
    }

    private void showAllMarkers() {
        // With an empty list, the adapter, markers and scroll position all stay as they were.
        if (selectedLocations != null && !selectedLocations.getCurrentSelectedShopList().isEmpty()) {
            // Sorting happens in place and before the adapter and markers are built, so card i and
            // marker i belong to the same shop, and the nearest shop comes first.
            sortByDistance(selectedLocations.getCurrentSelectedShopList());
            shopAdapter.setShops(
                    selectedLocations.getCurrentSelectedShopList(),
                    sessionManager,
                    presenter.getStoreLocator()
            );

            // Markers from the previous list are taken off the map before the marker list is
            // cleared, so markers for old shops do not build up.
            for (Marker oldMarker : selectedLocations.getMarkerOptionsArrayList()) {
                // addMarker may have returned null, and null was stored as well.
                if (oldMarker != null) {
                    oldMarker.remove();
                }
            }
            selectedLocations.getMarkerOptionsArrayList().clear();
            for (int i = 0; i < selectedLocations.getCurrentSelectedShopList().size(); i++) {
                try {
                    double lat = selectedLocations.getCurrentSelectedShopList().get(i).getLat();
                    double lng = selectedLocations.getCurrentSelectedShopList().get(i).getLong();
                    LatLng location = new LatLng(lat, lng);
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(location)
                            .title(selectedLocations.getCurrentSelectedShopList().get(i).getName());
                    // Each marker is stored at the same index as its shop. focusShopAt relies on
                    // this when it opens the info window for a scrolled card.
                    Marker marker = googleMap.addMarker(markerOptions);
                    selectedLocations.getMarkerOptionsArrayList().add(marker);
                    // Called on each loop pass, so the list ends at position 0, which is the
                    // nearest shop after sorting.
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    AppLogger.logTaggedText("addAllMarkers", "Error: " + e.getMessage());
                }
            }
        } else {
            AppLogger.logTaggedText("addAllMarkers", "currentSelectedShopList null or empty");
        }
    }

    private void focusShopAt(int scrolledPosition) {
        AppLogger.logTaggedText("setScrolledPositionArea", "called " + scrolledPosition);
        // Latitude and longitude are boxed values here. A shop missing either one is skipped,
        // leaving the camera where it was.
        if (selectedLocations.getCurrentSelectedShopList().get(scrolledPosition).getLat() != null
                && selectedLocations.getCurrentSelectedShopList().get(scrolledPosition).getLong() != null) {
            try {
                double latitude = selectedLocations.getCurrentSelectedShopList().get(scrolledPosition).getLat();
                double longitude = selectedLocations.getCurrentSelectedShopList().get(scrolledPosition).getLong();
                LatLng location = new LatLng(latitude, longitude);
                // The camera is animated to centre on the shop at zoom 15.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                // The marker is looked up by the card position, which works because showAllMarkers
                // builds both lists in the same order.
                selectedLocations.getMarkerOptionsArrayList().get(scrolledPosition).showInfoWindow();
                // An empty area is not written to the label, so the previous area text stays.
                if (!TextUtils.isEmpty(selectedLocations.getCurrentSelectedShopList().get(scrolledPosition).getArea())) {
                    areaText.setText(selectedLocations.getCurrentSelectedShopList().get(scrolledPosition).getArea());
                }
            } catch (Exception e) {
                AppLogger.logException(e);
                AppLogger.logTaggedText("onMapReady", "Error: " + e.getMessage());
            }
        }
    }

    // -------------------------------------------------------------------------
    // RecyclerView
    // -------------------------------------------------------------------------
    private void setupRecyclerView() {
        // The guard keeps the layout manager, snap helper, scroll listener and adapter from being
        // attached more than once.
        if (shopAdapter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            final SnapHelper snapHelper = new LinearSnapHelper();
            // The snap helper settles the list on one card at a time. That card is the one the
            // idle-state listener below focuses.
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The map is only updated once scrolling stops. Following every scroll frame
                    // would restart the camera animation over and over.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View view = snapHelper.findSnapView(layoutManager);
                        int position = layoutManager.getPosition(view);
                        focusShopAt(position);
                    }
                }
            });

            shopAdapter = new ShopAdapter(getActivity(), new ShopAdapter.OnShopActionListener() {
                @Override
                public void onDirectionsClick(Shop shop) {
                    startDirections(getActivity(), shop.getLat(), shop.getLong());
                }

                @Override
                public void onCallClick(Shop shop) {
                    // Shops without a phone value ignore the call button, so no dialog opens.
                    if (!TextUtils.isEmpty(shop.getPhone())) {
                        showCallNumbersDialog(shop.getPhone());
                    }
                }
            });
            recyclerView.setAdapter(shopAdapter);
        }
    }

    // -------------------------------------------------------------------------
    // Dialogs
    // -------------------------------------------------------------------------
    private void showDivisionDialog() {
        // If the presenter has no region names yet, store data is fetched again from the stored
        // user location and no dialog is shown, so the user has to tap again after it loads.
        if (presenter.getRegionNames() == null || presenter.getRegionNames().length == 0) {
            if (selectedLocations.getUserLocation() != null) {
                presenter.fetchStoreLocator(selectedLocations.getUserLocation());
            }
            return;
        }
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_location_list_with_cross, null, false);
        TextView dialogTitle = dialogView.findViewById(ResourceIds.tvDialogTitle);
        ImageView close = dialogView.findViewById(ResourceIds.imgDismissDialog);
        final ListView listView = dialogView.findViewById(ResourceIds.listView);
        dialogTitle.setText("Select Division");
        final String[] divisionList = presenter.getRegionNames();
        listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, divisionList));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), StyleIds.DialogMap);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        close.setOnClickListener(v -> dialog.dismiss());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AppLogger.logTaggedText("divisionList", divisionList[position]);
            // Picking a division replaces the shown list with that division's shops.
            // showAllMarkers then sorts them by distance, so index 0 is the nearest shop in the
            // division.
            selectedDivision = divisionList[position];
            divisionText.setText(selectedDivision);
            selectedLocations.getCurrentSelectedShopList().clear();
            selectedLocations.getCurrentSelectedShopList().addAll(presenter.getShopsForArea(divisionList[position]));
            showAllMarkers();
            if (!selectedLocations.getCurrentSelectedShopList().isEmpty()
                    && !TextUtils.isEmpty((selectedShop = selectedLocations.getCurrentSelectedShopList().get(0)).getArea())) {
                areaText.setText(selectedShop.getArea());
            }
            AppLogger.logTaggedText("shop_shorted", selectedShop.getName());
            showSelectedShopOnMap();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showTownshipDialog() {
        // The township list depends on the chosen division, so it is blocked until a division has
        // been set by onShopChanged, the selected-shop button or the division dialog.
        if (TextUtils.isEmpty(selectedDivision)) {
            Toast.makeText(getActivity(), getString(StringResourceIds.str_please_select_division_first), Toast.LENGTH_SHORT).show();
            return;
        }
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_location_list_with_cross, null, false);
        TextView dialogTitle = dialogView.findViewById(ResourceIds.tvDialogTitle);
        ImageView close = dialogView.findViewById(ResourceIds.imgDismissDialog);
        final ListView listView = dialogView.findViewById(ResourceIds.listView);
        dialogTitle.setText("Select Township");
        // The dialog lists the area names the presenter gives for the current division.
        final String[] areaList = presenter.getAreaNames(selectedDivision);
        listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, areaList));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), StyleIds.DialogMap);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        close.setOnClickListener(v -> dialog.dismiss());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AppLogger.logTaggedText("divisionList", areaList[position]);
            // The area label changes at once, even if showAreaShops finds no matching shop in the
            // shown list.
            areaText.setText(areaList[position]);
            AppLogger.logTaggedText("AreaShopList", new Gson().toJson(presenter.getShopsForArea(areaList[position])));
            showAreaShops(areaList[position]);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showAreaShops(String areaInString) {
        AppLogger.logTaggedText("showAreaShopsAndFirstPosition", areaInString);
        // Searches the shown, distance-sorted list for the first shop whose area equals the chosen
        // name. It centres the map on that shop and scrolls the cards to it. For example, with
        // areas [A, B, B], choosing B selects index 1. If no shop matches, the map and list stay
        // as they were.
        for (int i = 0; i < selectedLocations.getCurrentSelectedShopList().size(); i++) {
            if (selectedLocations.getCurrentSelectedShopList().get(i).getArea().equals(areaInString)) {
                selectedShop = selectedLocations.getCurrentSelectedShopList().get(i);
                showSelectedShopOnMap();
                recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    private void showCallNumbersDialog(String value) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the activity and the dialog is not shown in this branch, so
            // the user must tap call again once the permission is granted.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, callPermissionRequestCode);
        } else {
            // A comma-separated phone value becomes one entry per number, and each entry keeps
            // only digits and dots. For example, "09 123, 09-456" becomes the entries "09123" and
            // "09456".
            final String[] numbers = value.split(",");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.DialogMap);
            builder.setTitle("Call Number:");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item);
            for (int i = 0; i < numbers.length; i++) {
                String number = numbers[i].replaceAll("[^\\d.]", "");
                arrayAdapter.add(number);
            }
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String strName = arrayAdapter.getItem(which);
                    AppLogger.logTaggedText("strPhone", strName);
                    dialNumber(strName);
                }
            });
            builder.show();
        }
    }

    // -------------------------------------------------------------------------
    // Actions
    // -------------------------------------------------------------------------
    private void dialNumber(String number) {
        // ACTION_CALL places the call directly instead of opening the dialler, which is why
        // showCallNumbersDialog checks CALL_PHONE first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    private static void startDirections(Context context, double latitude, double longitude) {
        // Opens a web maps URL with the shop's coordinates as the destination. The system picks
        // the app that handles it, such as a maps app or a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude));
        context.startActivity(intent);
    }

    // -------------------------------------------------------------------------
    // Utils
    // -------------------------------------------------------------------------
    public void sortByDistance(ArrayList mylist) {
        // Sorts in place by ascending distance using the boxed values' compareTo. For example,
        // shops at 2.5 and 0.8 end up as 0.8 first. The raw list type lets any list be passed, but
        // each element is cast to Shop when compared.
        Collections.sort(mylist, new Comparator<Shop>() {
            public int compare(final Shop object1, final Shop object2) {
                return object1.getDistance().compareTo(object2.getDistance());
            }
        });
    }

    // -------------------------------------------------------------------------
    // Binding
    // -------------------------------------------------------------------------
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is taken from the view the base class inflated from getLayoutId. The four
        // view fields are copied out of it so the rest of the class can use them.
        StoreLocatorMapBinding b = StoreLocatorMapBinding.bind(view);
        mapView = b.mapView;
        recyclerView = b.recyclerView;
        divisionText = b.divisionText;
        areaText = b.areaText;
        b.divisionButton.setOnClickListener(this::onDivisionButtonClick);
        b.townshipButton.setOnClickListener(this::onTownshipButtonClick);
        // The selected-shop button runs the same path as a fresh nearest-shop selection, including
        // the refetch when no shop is known yet.
        b.selectedShopButton.setOnClickListener(v -> showSelectedShopFromView(v));
        ToolbarBinder.create(this, b.toolbar)
                .setTitle(getString(StringResourceIds.store_locator));
        // The back-press handling is registered here so it is tied to this fragment's view.
        AppExtensionsKt.interceptBackPress(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_store_locator_map;
    }

    // ViewBinding onClick methods
    void onDivisionButtonClick(View v) { showDivisionDialog(); }
    /**
     * The division and township buttons only open their dialogs. All state changes happen in the
     * dialogs' item-click handlers.
     */
    void onTownshipButtonClick(View v) { showTownshipDialog(); }
}
