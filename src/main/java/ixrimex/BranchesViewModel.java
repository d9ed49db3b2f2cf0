/*
 * Keeps a branch list and map selection state in a ViewModel, so they survive configuration
 * changes. loadBranches chooses a source and posts a cached BranchList when one exists; otherwise
 * it sends one of two network requests, each given the same LiveData that loadBranches returns.
 * Markers are paired with branches in a map, so a marker resolves to its branch and a branch can
 * be found again on the map. The remaining fields are plain selection and filter state behind
 * getters and setters.
 */
package ixrimex;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.Marker;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.DSServerAddresses;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;
import com.evnovia.discount_business.network.requests.dropal.DrupalUmbracoBranchesRequest;
import com.evnovia.discount_business.network.requests.locate_branches.BranchesLocationRequest;
import com.evnovia.discount_business.data.locate_branches.BranchList;
import com.evnovia.discount_business.data.locate_branches.BranchList.Branch;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.attrs.PilotScreenMapper;
import app.livedata.ResponseHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchesViewModel extends ViewModel {

    private Marker highlightedMarker;
    private MutableLiveData<ResponseHolder<BranchList>> branchesLiveData = new MutableLiveData<ResponseHolder<BranchList>>();
    private BranchList.Branch selectedBranch;
    /**
     * Lookup runs from marker to branch; findMarkerForBranch goes the other way by scanning every
     * entry.
     */
    private HashMap<Marker, BranchList.Branch> markerBranches = new HashMap<Marker, BranchList.Branch>();
    private Marker selectedMarker;
    private int selectedIndex;
    private ArrayList<String> branchNames;
    private ArrayList<Branch> filteredBranches;
    private int locationIndex;
    private ArrayList<Branch> branches;
    private boolean loading;
    private int branchCount;

    private void loadCachedBranches(Context context) {
        // The cache is checked first; only a missing list triggers the Umbraco request.
        BranchList branchData = DiscountApplication.cacheManager.getBranchList();
        if (branchData != null) {
            // postValue delivers on the main thread later, so observers get the data
            // asynchronously even on this cached path.
            branchesLiveData.postValue(new ResponseHolder<BranchList>(branchData));
        } else {
            fetchUmbracoBranches(context);
        }
    }

    private void loadLocationBranches(Context context) {
        BranchList branchData = DiscountApplication.cacheManager.getBranchList();
        if (branchData != null) {
            branchesLiveData.postValue(new ResponseHolder<BranchList>(branchData));
        } else {
            // The request is given branchesLiveData, the same object loadBranches returns to its
            // callers.
            BranchesLocationRequest branchesLocationRequest = new BranchesLocationRequest(branchesLiveData);
            branchesLocationRequest.setParams(context);
            DiscountApplication.networkManager.sendAsync(branchesLocationRequest);
        }
    }

    private void fetchUmbracoBranches(Context context) {
        String url = context.getString(R.string.branches_location_umbraco_prod_url);
        // Outside production the stored line type picks a stage URL; any other line type keeps the
        // production URL set above.
        if (!DiscountApplication.isProduction()) {
            switch (DSServerAddresses.getLineTypeFromSP(context)) {
                case A:
                    url = context.getString(R.string.branches_location_umbraco_stage_a_url);
                    break;
                case B:
                    url = context.getString(R.string.branches_location_umbraco_stage_b_url);
                    break;
                case C:
                    url = context.getString(R.string.branches_location_umbraco_stage_c_url);
                    break;
                default:
                    break;
            }
        }
        DiscountGsonRequest<BranchList> drupalUmbracoBranchesRequest = new DrupalUmbracoBranchesRequest(branchesLiveData, url);
        drupalUmbracoBranchesRequest.setParams();
        DiscountApplication.networkManager.sendAsync(drupalUmbracoBranchesRequest);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    public void setBranches(ArrayList<Branch> branches) {
        this.branches = branches;
    }

    public void putMarkerBranch(Marker marker, BranchList.Branch branch) {
        markerBranches.put(marker, branch);
    }

    public void clearMarkerBranches() {
        markerBranches.clear();
    }

    public BranchList.Branch getBranchForMarker(Marker marker) {
        return markerBranches.get(marker);
    }

    public LiveData<ResponseHolder<BranchList>> loadBranches(Context context) {
        // Without pilot data the app settings decide the source; otherwise the pilot flag does
        if (DiscountApplication.cacheManager.getUserPilotInfoResponse() == null) {
            // Example: availability present with the Drupal info service disabled takes the cached
            // path with its Umbraco fallback; availability missing, or the service enabled, takes
            // the location path.
            if (DiscountApplication.cacheManager.getServiceAvailability() != null && !DiscountApplication.cacheManager.getServiceAvailability().isDrupalInfoServiceEnabled(context))
                loadCachedBranches(context);
            else
                loadLocationBranches(context);
        } else {
            // With pilot data the IS_DRUPAL_BRANCHES_ON flag alone decides: on uses the location
            // request fallback, off uses the Umbraco fallback.
            if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.IS_DRUPAL_BRANCHES_ON))
                loadLocationBranches(context);
            else
                loadCachedBranches(context);
        }
        // Returned at once, before any posted value arrives; callers observe it for the result.
        return branchesLiveData;
    }

    public BranchList getBranchesData() {
        // getValue is null until a value has been delivered, so this is meant for use after an
        // observer has received data.
        return branchesLiveData.getValue().getData();
    }

    public int getBranchCount() {
        return branchCount;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public Marker getHighlightedMarker() {
        return highlightedMarker;
    }

    public Branch getSelectedBranch() {
        return selectedBranch;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayList<String> getBranchNames() {
        return branchNames;
    }

    public ArrayList<Branch> getFilteredBranches() {
        return filteredBranches;
    }

    public Marker findMarkerForBranch(Branch branch) {
        // Compares each branch with Branch.equals; when several markers hold equal branches,
        // HashMap order decides which one is returned, and null means no marker matches.
        for (Map.Entry<Marker, Branch> entry : markerBranches.entrySet()) {
            if (entry.getValue().equals(branch))
                return entry.getKey();
        }
        return null;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public boolean isLoading() {
        return loading;
    }

    public void observe(LifecycleOwner lifecycleOwner) {
        // Removes every observer this owner registered on the branch LiveData and adds none.
        branchesLiveData.removeObservers(lifecycleOwner);
    }

    public void setSelectedBranch(Branch selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public void setBranchCount(int branchCount) {
        this.branchCount = branchCount;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public void setHighlightedMarker(Marker highlightedMarker) {
        this.highlightedMarker = highlightedMarker;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setBranchNames(ArrayList<String> branchNames) {
        this.branchNames = branchNames;
    }

    public void setFilteredBranches(ArrayList<Branch> filteredBranches) {
        this.filteredBranches = filteredBranches;
    }
}
