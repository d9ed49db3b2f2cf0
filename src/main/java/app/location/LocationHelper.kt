/*
 * Finds the cached branch nearest to the device's last known location and keeps it as the selected
 * branch. requestCurrentLocation must complete successfully before branchName or navigateWithWaze
 * have anything to use. Until then the name is empty and navigation does nothing. Results reach
 * the caller only through LocationCallback, from the location task's completion listener.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.locate_branches.BranchList

class LocationHelper(private val context: Context) {

    /**
     * Set only by a successful lookup; a failed lookup leaves the previous branch in place.
     */
    private var selectedBranch: BranchList.Branch? = null

    val branchName: String
        get() = selectedBranch?.getName() ?: ""

    fun requestCurrentLocation(locationListener: LocationCallback) {

        // Without a cached branch list there is nothing to match against, so the caller gets null
        // at once and no location is requested.
        if (DiscountApplication.cacheManager.getBranchList() == null) {
            locationListener.onLocationFound(null)
            return
        }

        val locationProvider = LocationServices.getFusedLocationProviderClient(context)
        try {
            locationProvider.lastLocation
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null) {
                            val result = task.result
                            selectedBranch = DiscountApplication.cacheManager.getBranchList().getNearestBranch(result)
                            locationListener.onLocationFound(selectedBranch)
                        } else {
                            locationListener.onLocationFound(null)
                            Log.e(javaClass.simpleName, "CurrentLocationListener failed locationResult failed or result is null")
                        }
                    }
        } catch (unlikely: SecurityException) {
            // Thrown when location permission is missing. It is only logged, and the listener
            // receives no call on this path.
            Log.e(LocationHelper::class.java.simpleName, "getCurrentLocation failed " + unlikely.message)
        }

    }

    val isGpsEnabled: Boolean
        get() {
            // Only the GPS provider is checked; the !! throws if no LocationManager is returned.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun navigateWithWaze(fragment: Fragment) {
        selectedBranch?.let {
            try {
                // The branch's x and y coordinates fill the format arguments of the navigation URL
                // resource. Any Throwable here, such as no activity handling the URL, opens the
                // market search resource instead.
                val wazeUrl = context.getString(R.string.waze_url, it.field_branch_x_coordinate, it.field_branch_y_coordinate)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(wazeUrl)))
            } catch (t: Throwable) {
                // fallback to market
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.waze_market_search_id))))
                Log.e("LocationUtil", "getNavifationUrl error: " + t.message)
            }

        }
    }

    /**
     * branch is null when no list is cached, no location is available or the location task failed.
     */
    interface LocationCallback {
        fun onLocationFound(branch: BranchList.Branch?)
    }

    companion object

}
