/*
 * Runs a branch-locator map screen. It checks location permission, loads the branch list through
 * the view model, and on request (onRetryLocation, onMyLocationClick) fetches the device's last
 * location to center the camera and place numbered markers for the ten nearest branches. The view
 * model holds the state shared across calls: loaded branch data, service names, the selected
 * service index, the filtered list, the marker-to-branch map and the selected marker. List taps,
 * marker taps and search results all lead to selectMarker or openBranchDetails. The search screen
 * starts with request code 129 and answers through the application cache plus result code 270 or
 * 720.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.livedata.ResponseObserver;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.locate_branches.BranchList;
import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;

import ixrimex.BranchesViewModel;

import java.util.ArrayList;
import java.util.List;

class LocateBranchMapPresenter {

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final BranchesView view;
    /**
     * Shared state lives here rather than in this presenter, so every handler reads the current
     * selection and data from it.
     */
    private final BranchesViewModel store;
    /**
     * Passed as host to each LocateBranchFragment opened by openBranchDetails; stays null until
     * setCreditCards is called.
     */
    private IndexListener creditCards;
    /**
     * Null until the first successful location fetch; getMarkerLocation returns it when no marker
     * is selected, so selectService skips the map redraw while it is null.
     */
    private Location lastLocation;

    public LocateBranchMapPresenter(Context context, LifecycleOwner lifecycleOwner, BranchesViewModel viewModel, BranchesView view) {
        this.context = context;
        this.view = view;
        this.store = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Records the fix before moving the camera so later service changes can measure distances from
     * it; zoom 11 matches the one selectService uses.
     */
    private void moveToLocation(Location location) {
        lastLocation = location;
        view.hideProgress();
        view.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), 11);
        view.updateMyLocation(location);
    }

    /**
     * Never returns null: with no loaded data, or a null sorted list, the result is an empty list.
     */
    private ArrayList<BranchList.Branch> getBranchesForService(String branchName) {
        BranchList branches = store.getBranchesData();
        ArrayList<BranchList.Branch> filtered = new ArrayList<>();
        if (branches != null) {
            List<BranchList.Branch> lobbyList = branches.getAndSortLobbyBranches(store.isLoading(), branchName);
            if (lobbyList != null) {
                filtered.addAll(lobbyList);
            }
        }
        return filtered;
    }

    /**
     * An empty filtered list shows the no-branches message instead of an adapter; otherwise a new
     * adapter replaces the old one each time.
     */
    private void updateBranchesList() {
        ArrayList<BranchList.Branch> branches = store.getFilteredBranches();
        if (branches.size() == 0) {
            view.showNoBranches();
        } else {
            BranchListAdapter adapter = new BranchListAdapter(branches, context, new BranchClickListener(), store.isLoading());
            view.setAdapter(adapter);
        }
    }

    /**
     * The "all branches" label is appended last, so its index is size - 1 and becomes the initial
     * selection; two services give a list of three and a branch count of 2.
     */
    private void setupServices(BranchList branches) {
        ArrayList<String> servicesList = branches.getServicesList();
        servicesList.add(context.getResources().getString(R.string.all_branches));
        store.setBranchCount(servicesList.size() - 1);
        store.setBranchNames(servicesList);
        view.showServices(servicesList);
    }

    /**
     * The branch count doubles as the selected service index. The list is always refreshed, but
     * markers and camera change only when the store's loading flag is false and a reference
     * location exists.
     */
    private void selectService(int index) {
        store.setBranchCount(index);
        String branchName = store.getBranchNames().get(index);
        BranchList branches = store.getBranchesData();

        store.setFilteredBranches(getBranchesForService(branchName));

        // The loading flag is set true on every error path (permission, location, branch load) and
        // cleared only in checkLocationPermission.
        if (!store.isLoading() && getMarkerLocation() != null) {
            view.clearMap();

            // getMarkerLocation falls back to the last device location when no marker is
            // selected; refreshSelection sets the marker to null before calling here.
            Location myLocation = getMarkerLocation();
            view.updateMyLocation(myLocation);
            store.clearMarkerBranches();
            myLocation = getMarkerLocation();
            // The ten nearest branches are measured from the selected marker's position, or the
            // device location when no marker is selected.
            ArrayList<BranchList.Branch> nearest = branches.getTenNearestBranches(myLocation, branchName);
            store.setBranches(nearest);

            addMarkers(nearest);
            // move to location of marker
            LatLng markerLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            view.moveCamera(markerLocation, 11);
        }
        updateBranchesList();
    }

    /**
     * The old marker gets its numbered icon back before the new one is highlighted, so at most one
     * marker looks highlighted.
     */
    private void changeSelectedMarker(Marker marker, Marker oldMarker) {
        store.setSelectedMarker(marker);
        refreshMarkerIndex(oldMarker);
        setMarkerSelected(marker);
    }

    private void setMarkerSelected(Marker marker) {
        BranchList.Branch branch = store.getBranchForMarker(marker);
        restoreMarker(branch, marker);
    }

    private void openMarkerDetails(Marker marker) {
        showMarkerDetails(store.getBranchForMarker(marker), marker);
    }

    /**
     * List position becomes the marker label and icon: position 0 is labelled "1" with
     * first_branch, position 3 onward get other_branches.
     */
    private void addMarkers(ArrayList<BranchList.Branch> nearest) {
        int index = 0;
        for (BranchList.Branch branch : nearest) {
            createMarker(index, branch);
            index++;
        }
    }

    private void showError(String message) {
        view.showErrorMessage(message);
        view.setLoaderVisibility(View.GONE);
    }

    /**
     * Markers with no mapped branch are left as they are.
     */
    private void restoreMarker(BranchList.Branch branch, Marker marker) {
        if (branch != null) {
            view.highlightMarker(marker);
        }
    }

    /**
     * The title joins the branch name and branch number with a space; the distance unit comes from
     * getDistanceUnit.
     */
    private void showMarkerDetails(BranchList.Branch branch, Marker marker) {
        if (branch != null) {
            String distance = branch.getFormattedDistance();
            String distanceUnit = getDistanceUnit(context, branch);
            String title = branch.getName() + " " + branch.getField_branch_num();
            String address = branch.getFormattedAddress();
            view.showBranchInfo(marker, distance, distanceUnit, title, address);
        }
    }

    /**
     * Registers the marker-to-branch mapping so later lookups by marker or by branch find each
     * other.
     */
    private Marker createMarker(int index, BranchList.Branch branch) {
        int markerIndex = getBranchIcon(index);

        String strIndex = String.valueOf(index + 1);
        // The index stored on the branch is the one-based label; updateMarkerIndex parses it back
        // and subtracts 1 before choosing an icon, so a branch labelled "1" gets icon 0
        // (first_branch).
        branch.setBranchIndex(strIndex);
        LatLng branchLocation = new LatLng(branch.getLatitude(), branch.getLongitude());
        Marker marker = view.addMarker(branchLocation, markerIndex, strIndex);

        store.putMarkerBranch(marker, branch);
        return marker;
    }

    /**
     * The context must be a LocateBranchActivity or the cast fails. The fragment is removed only
     * when a marker was highlighted.
     */
    private void removeInfoFragment(Marker marker) {
        FragmentManager fragmentManager = ((LocateBranchActivity) context).getSupportFragmentManager();
        if (marker != null) {
            Fragment oldFragment = fragmentManager.findFragmentByTag(LocateBranchFragment.TAG);
            if (oldFragment != null) {
                fragmentManager.beginTransaction().remove(oldFragment).commit();
            }
        }
    }

    /**
     * A failed task or a null result (no cached location) takes the error path and sets the
     * loading flag; either way the list is reset to the "all branches" service and redrawn.
     */
    private class LocationLoadListener implements OnCompleteListener {
        @Override
        public void onComplete(Task task) {
            if (!task.isSuccessful() || task.getResult() == null) {
                view.hideProgress();
                showError(context.getResources().getString(R.string.locations_error_map));
                store.setLoading(true);
            } else {
                Location location = ((Location) task.getResult());
                moveToLocation(location);
                loadNearestBranches(location);
            }
            store.setFilteredBranches(getBranchesForService(context.getResources().getString(R.string.all_branches)));
            updateBranchesList();
        }
    }

    /**
     * Stores the branch, the list position and the location index in the view model before showing
     * the details fragment under LocateBranchFragment.TAG.
     */
    private void openBranchDetails(BranchList.Branch branch) {
        store.setSelectedBranch(branch);

        int index = view.getListPosition();

        store.setSelectedIndex(index);
        int locationPosition = view.getLocationIndex();
        store.setLocationIndex(locationPosition);

        LocateBranchFragment branchInfoWindowFragment = new LocateBranchFragment();
        branchInfoWindowFragment.setHost(creditCards);

        view.showFragment(branchInfoWindowFragment, LocateBranchFragment.TAG);
    }

    /**
     * A z-index of 1 draws the chosen marker above the others; onMarkerClick puts it back to 0
     * when the same marker is tapped again.
     */
    private void selectMarker(Marker marker, Marker oldMarker) {
        marker.setZIndex(1f);

        store.setSelectedMarker(marker);

        refreshMarkerIndex(oldMarker);
        openMarkerDetails(marker);
    }

    /**
     * The result is observed with lifecycleOwner, and ResponseObserver routes it to
     * BranchesLoadListener's onSuccess or onFail.
     */
    private void loadBranches() {
        view.showProgress();
        store.loadBranches(context)
                .observe(lifecycleOwner, new ResponseObserver<>(new BranchesLoadListener()));
    }

    /**
     * Clears markers and the selection first so the new nearest markers start on an empty map. A
     * SecurityException from getLastLocation, thrown when permission is missing, gets the same
     * error handling as a failed task.
     */
    private void loadLastLocation() {
        view.clearMap();

        store.clearMarkerBranches();
        store.setSelectedMarker(null);

        LocationServices systemService = view.getSystemService(LocationServices.class);
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
        try {
            locationClient
                    .getLastLocation()
                    .addOnCompleteListener(new LocationLoadListener());

        } catch (SecurityException e) {
            view.hideProgress();
            showError(context.getResources().getString(R.string.locations_error_map));
            store.setLoading(true);
        }
    }

    /**
     * A selected marker wins over the device fix; only latitude and longitude are copied into the
     * new Location.
     */
    private Location getMarkerLocation() {
        if (store.getSelectedMarker() == null) {
            return lastLocation;
        }
        LatLng markerLocation = store.getSelectedMarker().getPosition();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(markerLocation.latitude);
        location.setLongitude(markerLocation.longitude);
        return location;
    }

    /**
     * Static so other screens can format a branch's unit the same way; isKM picks between the km
     * and meter strings.
     */
    public static String getDistanceUnit(Context context, BranchList.Branch branch) {
        return branch.isKM() ? context.getResources().getString(R.string.km)
                : context.getResources().getString(R.string.meter);
    }

    private void refreshMarkerIndex(Marker marker) {
        if (marker != null) {
            BranchList.Branch branchForMarker = store.getBranchForMarker(marker);
            updateMarkerIndex(branchForMarker, marker);
        }
    }

    /**
     * The stored label is one-based: "3" becomes 2 and third_branch, "4" becomes 3 and
     * other_branches.
     */
    private void updateMarkerIndex(BranchList.Branch branch, Marker marker) {
        if (branch != null) {
            String index = branch.getIndex();
            int icon = getBranchIcon(Integer.parseInt(index) - 1);
            view.updateMarkerIcon(marker, icon, index);
        }
    }

    /**
     * Branch data must already be loaded, because getBranchesData is used without a null check;
     * the nearest ten are taken across all services.
     */
    private void loadNearestBranches(Location location) {
        BranchList branches = store.getBranchesData();
        ArrayList<BranchList.Branch> nearest = branches.getTenNearestBranches(location, context.getResources().getString(R.string.all_branches));
        store.setBranches(nearest);
        addMarkers(nearest);
    }

    /**
     * Both callbacks call store.observe with the lifecycle owner before anything else.
     */
    private class BranchesLoadListener implements ResponseObserver.ResultListener<BranchList> {
        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, BranchList branches) {
            store.observe(lifecycleOwner);
            view.hideProgress();
            showError(context.getResources().getString(R.string.branches_location_error));
            store.setLoading(true);
        }

        @Override
        public void onSuccess(BranchList branches) {
            store.observe(lifecycleOwner);
            setupServices(branches);
            view.onBranchesLoaded();
        }
    }

    /**
     * Clears the loading flag for a fresh start. Only fine location is checked, but fine and
     * coarse are both requested under code 1234, which onRequestPermissionsResult matches.
     */
    public void checkLocationPermission() {
        store.setLoading(false);
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            view.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1234);
        } else {
            // Agree
            loadBranches();
        }
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1234) {
            // An empty grantResults, as on a cancelled request, counts as a denial; branches are
            // still loaded afterward so the list can show without a location.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                view.hideProgress();
                showError(context.getResources().getString(R.string.locations_error));
                store.setLoading(true);
            }
            loadBranches();
        }
    }

    /**
     * The filtered list goes to the search screen through the application cache, not the intent;
     * the loading flag is passed as the "offline" extra.
     */
    public void openSearch() {
        Intent intent = new Intent(context, LocateBranchSearchActivity.class);
        intent.putExtra("offline", store.isLoading());

        ArrayList<BranchList.Branch> branches = store.getFilteredBranches();
        DiscountApplication.cacheManager.setSearchBranches(branches);

        view.startActivityForResult(intent, 129);
    }

    public void setCreditCards(IndexListener creditCards) {
        this.creditCards = creditCards;
    }

    /**
     * Only indexes 0 to 2 get distinct icons; any other value, negative ones included, gets
     * other_branches.
     */
    public static int getBranchIcon(int index) {
        switch (index) {
            case 0:
                return R.drawable.first_branch;
            case 1:
                return R.drawable.second_branch;
            case 2:
                return R.drawable.third_branch;
            default:
                return R.drawable.other_branches;
        }
    }

    /**
     * Implemented by the hosting screen; the presenter performs map, list, dialog and navigation
     * actions through it.
     */
    public interface BranchesView {
        void requestPermissions(String[] strings, int i);

        void setLoaderVisibility(int visibility);

        int getLocationIndex();

        int getListPosition();

        void showErrorMessage(String message);

        void showBranchInfo(Marker marker, String distance, String distanceUnit, String title, String address);

        void hideProgress();

        void highlightMarker(Marker marker);

        void updateMyLocation(Location myLocation);

        void clearMap();

        void onBranchesLoaded();

        void updateMarkerIcon(Marker marker, int markerIndex, String strIndex);

        void setAdapter(BranchListAdapter branchListAdapter);

        <T> T getSystemService(Class<T> aClass);

        void showServices(ArrayList<String> branchesServicesList);

        void showFragment(Fragment branchInfoWindowFragment, String tag);

        void startActivityForResult(Intent intent, int branchDetails);

        void showProgress();

        Marker addMarker(LatLng branchLocation, int markerIndex, String strIndex);

        void moveCamera(LatLng markerLocation, float zoom);

        void showNoBranches();

        void finish();
    }

    /**
     * A branch with no marker, for example one outside the ten nearest, gets a new marker labelled
     * "1" through createMarker(0).
     */
    private class BranchClickListener implements BranchListAdapter.BranchAdapterListener {
        @Override
        public void onBranchSelected(BranchList.Branch branch) {
            Marker marker = store.findMarkerForBranch(branch);
            if (marker == null) {
                marker = createMarker(0, branch);
            }
            Marker oldMarker = store.getHighlightedMarker();
            selectMarker(marker, oldMarker);
        }

        @Override
        public void onBranchAction(BranchList.Branch branch) {
            // Details open first, then the branch's marker becomes the selected one.
            openBranchDetails(branch);

            Marker marker = store.findMarkerForBranch(branch);
            Marker oldMarker = store.getHighlightedMarker();

            changeSelectedMarker(marker, oldMarker);
        }
    }

    void onServiceSelected(int position) {
        // Picking the service that is already selected does nothing.
        if (position != store.getBranchCount()) {
            // change service
            selectService(position);
        }
    }

    /**
     * Does nothing without a highlighted marker. Otherwise it restores that marker's icon, closes
     * the details fragment, clears the selection and reruns the current service so the map
     * recenters on the device location.
     */
    public void refreshSelection() {
        Marker marker = store.getHighlightedMarker();
        if (marker != null) {
            refreshMarkerIndex(marker);
            removeInfoFragment(marker);

            store.setSelectedMarker(null);
            selectService(store.getBranchCount());
        }
    }

    public void onRetryLocation() {
        view.setLoaderVisibility(View.VISIBLE);
        loadLastLocation();
    }

    public void onMarkerClick(Marker marker) {
        if (marker != null) {
            Marker oldMarker = store.getHighlightedMarker();
            // Tapping the highlighted marker again clears the selection and opens full details;
            // tapping another marker closes the details fragment and selects the new one.
            if (marker.equals(oldMarker)) {
                oldMarker.setZIndex(0f);

                store.setSelectedMarker(null);
                refreshMarkerIndex(oldMarker);

                BranchList.Branch branch = store.getBranchForMarker(marker);
                openBranchDetails(branch);
            } else {
                removeInfoFragment(oldMarker);
                selectMarker(marker, oldMarker);
            }
        }
    }

    public void close() {
        view.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 270 selects the returned branch on the map, creating a marker labelled "1" if none
        // exists; 720 opens its details; any other result code is ignored.
        if (requestCode == 129) {
            BranchList.Branch branch = DiscountApplication.cacheManager.getSearchResult();

            if (resultCode == 270) {

                Marker marker = store.findMarkerForBranch(branch);

                if (marker == null) {
                    marker = createMarker(0, branch);
                }
                Marker oldMarker = store.getHighlightedMarker();
                selectMarker(marker, oldMarker);

            } else if (resultCode == 720) {
                openBranchDetails(branch);
            }
        }
    }

    public void onMyLocationClick() {
        loadLastLocation();
    }

}
