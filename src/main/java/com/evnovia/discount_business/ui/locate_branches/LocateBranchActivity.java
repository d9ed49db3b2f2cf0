/*
 * Branch locator screen that shows branches on a Google map and in a list, acting as the view for
 * LocateBranchMapPresenter. onCreate binds the layout and wires the location, close and search
 * buttons to presenter calls. It then creates the presenter with a shared BranchesViewModel and
 * asks it to check location permission. The presenter drives the UI through the BranchesView
 * callbacks. When branches load, the map is requested asynchronously; once it is ready, click
 * listeners are attached and the presenter retries location. Marker icons are inflated layouts
 * rendered to bitmaps, and every method that touches the map needs onMapReady to have run first.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BranchesMapBinding;
import app.databinding.FontTextCardBinding;
import app.databinding.BranchSelectedMarkerLayoutBinding;
import app.databinding.ImageTextBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import com.evnovia.discount_business.utils.StatusBarHelper;

import java.util.ArrayList;

import ixrimex.BranchesViewModel;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

public class LocateBranchActivity extends AppCompatActivity
        implements LocateBranchMapPresenter.BranchesView, LocateBranchFragment.TouchEventDispatcher, IndexListener {

    /**
     * Created in onCreate. Button clicks, map and marker taps, tab selections, permission results
     * and activity results are all forwarded to it.
     */
    private LocateBranchMapPresenter presenter;

    private BranchesMapBinding binding;
    /**
     * Null until MapReadyCallback assigns it. clearMap, addMarker, updateMyLocation and moveCamera
     * all dereference it.
     */
    private GoogleMap map;
    private BranchesViewModel viewModel;

    /**
     * Rows fill the list width with wrap-content height and are separated by vertical dividers.
     */
    private void setupBranchList(){
        binding.branchList.setLayoutManager(new LinearLayoutManager(LocateBranchActivity.this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        binding.branchList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();

        snapHelper.attachToRecyclerView(binding.branchList);
    }

    /**
     * Renders an off-screen layout to a marker bitmap. The root gets a 52-pixel width hint and is
     * measured and laid out using the display's pixel size. It is then drawn onto an ARGB_8888
     * bitmap sized to its measured dimensions. text, more1, more2 and more3 fill the label, title,
     * subtitle and value texts.
     */
    private Bitmap createExpandedMarkerBitmap(String text, String more1, String more2, String more3){
        LayoutInflater inflater = getLayoutInflater();
        FontTextCardBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.custom_branch_expand_marker_layout, null, false);
        binding1.labelText.setText(text);
        binding1.titleText.setText(more1);
        binding1.subtitleText.setText(more2);
        binding1.valueText.setText(more3);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        binding1.getRoot().setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding1.getRoot().measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        binding1.getRoot().layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        binding1.getRoot().buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(binding1.getRoot().getMeasuredWidth(), binding1.getRoot().getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding1.getRoot().draw(canvas);

        return bitmap;
    }

    /**
     * Uses the same rendering steps as createExpandedMarkerBitmap. number is used as a drawable
     * resource id for the icon, and type as the label.
     */
    private Bitmap createMarkerBitmap(int number, String type){

        LayoutInflater inflater = getLayoutInflater();
        ImageTextBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.custom_branch_marker_layout, null, false);
        binding1.iconImage.setImageResource(number);
        binding1.labelText.setText(type);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        binding1.getRoot().setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding1.getRoot().measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        binding1.getRoot().layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        binding1.getRoot().buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(binding1.getRoot().getMeasuredWidth(), binding1.getRoot().getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding1.getRoot().draw(canvas);

        return bitmap;
    }

    /**
     * Uses the same rendering steps, applied to a fixed layout with no text. Used for the
     * highlighted marker.
     */
    private Bitmap createSelectedMarkerBitmap(){
        LayoutInflater inflater = getLayoutInflater();
        BranchSelectedMarkerLayoutBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.branch_selected_marker_layout, null, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        binding1.getRoot().setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding1.getRoot().measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        binding1.getRoot().layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        binding1.getRoot().buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(binding1.getRoot().getMeasuredWidth(), binding1.getRoot().getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding1.getRoot().draw(canvas);

        return bitmap;
    }


    /**
     * Posted through runOnUiThread so the presenter can call it from any thread. The same holds
     * for the other view updates below that use runOnUiThread.
     */
    @Override
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loader.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The given index is applied as the importantForAccessibility mode of the list, the map
     * container and the loader. A focus event is then sent from the header title.
     */
    @Override
    public void onIndexSelected(int index) {
        binding.branchList.setImportantForAccessibility(index);
        binding.mapContainer.setImportantForAccessibility(index);
        binding.loader.setImportantForAccessibility(index);

        binding.headerTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Builds a new tab strip from the service names and preselects the tab at the view model's
     * branch count. Tab selections are routed to presenter.onServiceSelected. Each call adds
     * another LobbyTabsView to the tabs container.
     */
    @Override
    public void showServices(final ArrayList<String> services) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                LobbyTabsView lobbyTabsView = new LobbyTabsView(LocateBranchActivity.this);
                String[] services1 = new String[services.size()];
                services.toArray(services1);
                lobbyTabsView.setLobbies(services1);

                lobbyTabsView.selectTab(viewModel.getBranchCount());

                lobbyTabsView.setLobbySelectedListener(new LobbySelectedListener());

                binding.tabsContainer.addView(lobbyTabsView);
            }
        });
    }

    @Override
    public void showNoBranches() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                binding.emptyView.setVisibility(View.VISIBLE);
                binding.branchList.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Swaps in the selected-marker icon and animates the camera to the marker at zoom level 13.
     */
    @Override
    public void highlightMarker(Marker m){
        m.setIcon(BitmapDescriptorFactory.fromBitmap(createSelectedMarkerBitmap()));
        moveCamera(m.getPosition(), 13.0f);
    }

    /**
     * Returns the top bar's current height in pixels, which is 0 before the first layout pass.
     */
    @Override
    public int getListPosition() {
        return binding.topBar.getHeight();
    }

    @Override
    public void clearMap() {
        map.clear();
    }

    /**
     * header, body, footer and phone become the label, title, subtitle and value of the expanded
     * marker. The camera then animates to the marker at zoom level 13.
     */
    @Override
    public void showBranchInfo(Marker marker, String header, String body, String footer, String phone) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createExpandedMarkerBitmap(header, body, footer, phone)));

        moveCamera(marker.getPosition(), 13.0f);
    }

    /**
     * The map fragment comes from the layout with id map. Setup finishes later, in
     * MapReadyCallback.
     */
    @Override
    public void onBranchesLoaded() {
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));

        mapFragment.getMapAsync(new MapReadyCallback());
    }

    @Override
    public void setAdapter(final BranchListAdapter adapter) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.emptyView.setVisibility(View.INVISIBLE);
                binding.branchList.setAdapter(adapter);
                binding.branchList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Applies the given View visibility constant to the location button.
     */
    @Override
    public void setLoaderVisibility(final int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.locationButton.setVisibility(i);
            }
        });
    }

    /**
     * Forwards the event to the map container, fulfilling the TouchEventDispatcher contract.
     */
    @Override
    public void dispatchTouch(MotionEvent event) {

        binding.mapContainer.dispatchTouchEvent(event);
    }

    /**
     * An anchor of (0.5, 0.5) centres the rendered bitmap on the coordinate.
     */
    @Override
    public Marker addMarker(LatLng latLng, int number, String subtext) {


        Marker marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(number, subtext)))
                .anchor(0.5f, 0.5f));

        return marker;
    }

    @Override
    public void updateMarkerIcon(Marker marker, int index, String type) {


        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(index, type)));
    }

    @Override
    public void showErrorMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.errorText.setText(message);
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Replaces the content of branchExpandFrame, pushes the transaction onto the back stack and
     * uses slide-up and slide-down animations. commitAllowingStateLoss lets the commit go through
     * even after the activity's state has been saved; in that case the change is not restored
     * later.
     */
    @SuppressLint("ResourceType")
    @Override
    public void showFragment(Fragment fragment, String name) {

        getSupportFragmentManager().beginTransaction().addToBackStack("")
                .setCustomAnimations(R.transition.slide_up,0,0, R.transition.slide_down)
                .replace(R.id.branchExpandFrame, fragment, name)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back pops every back stack entry at once, so all stacked branch fragments close together.
     * The activity finishes only when the stack is already empty.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * A tap on empty map space asks the presenter to refresh the selection.
     */
    private class MapClickListener implements GoogleMap.OnMapClickListener {

        @Override
        public void onMapClick(LatLng latLng) {
            presenter.refreshSelection();
        }
    }

    /**
     * Returning true consumes the tap, so the map's default marker behaviour (info window and
     * camera move) does not run; the presenter handles the tap instead.
     */
    private class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {

            presenter.onMarkerClick(marker);

            return true;
        }
    }

    /**
     * The map is stored before the listeners are attached and the location retry starts, because
     * the presenter's follow-up calls into this view use the map field.
     */
    private class MapReadyCallback implements OnMapReadyCallback {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            map = googleMap;


            map.setOnMapClickListener(new MapClickListener());
            map.setOnMarkerClickListener(new MarkerClickListener());

            presenter.onRetryLocation();
        }
    }

    /**
     * Attached to locationButton in onCreate.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onMyLocationClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Attached to searchButton in onCreate.
     */
    private class OptionsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.openSearch();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Attached to closeButton in onCreate.
     */
    private class LocateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.close();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * isReady always returns false. Each selected tab index is passed to the presenter.
     */
    private class LobbySelectedListener implements ProgressCallback {

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void onProgress(int index) {
            presenter.onServiceSelected(index);
        }
    }

    /**
     * Adds a current-location marker centred on the coordinate and stores it as the view model's
     * selected marker.
     */
    @Override
    public void updateMyLocation(Location lastLocation) {

        Marker m = map.addMarker(new MarkerOptions()
                .position(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location_small))
                .anchor(0.5f, 0.5f));

        viewModel.setSelectedMarker(m);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void moveCamera(LatLng latLng, float zoom){
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Returns the sum of the list and tabs container heights in pixels; for example, 600 + 120
     * gives 720.
     */
    @Override
    public int getLocationIndex() {
        return binding.branchList.getHeight() + binding.tabsContainer.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The base implementation runs first, so the activity's own dispatch happens before the
     * presenter reacts to the grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The order matters: the layout is bound before any listeners are attached, and the view model
     * exists before the presenter, which receives it together with this activity in three argument
     * positions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.loadStatusBarHeight(this);

        binding = DataBindingUtil.setContentView(this, R.layout.locate_branch_layout);

        binding.locationButton.setOnClickListener(new BackClickListener());
        binding.closeButton.setOnClickListener(new LocateClickListener());
        binding.searchButton.setOnClickListener(new OptionsClickListener());


        viewModel = ViewModelProviders.of(this).get(BranchesViewModel.class);

        setupBranchList();

        presenter = new LocateBranchMapPresenter(this, this, viewModel, this);

        presenter.setCreditCards(this);

        // The permission check is the last step, run only after the presenter is fully set up.
        presenter.checkLocationPermission();

    }
}
