package filter

import app.MainApplication
import com.map.util.LocationProvider
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import app.filter.FilterManager
import app.filter.model.FilterAllData

class DistanceFilter : FilterStep {

    override fun apply(
        originalData: FilterAllData,
        checkedGroupItems: MutableList<FilterGroupItem>
    ) {

        val lat = LocationProvider.latitude
        val lng = LocationProvider.longitude

        // Read before the checks so both location checks get the application context.
        val context = MainApplication.get().applicationContext

        // Without location services or permission, no distance group is added and the checked list
        // is left unchanged.
        if (
            !LocationProvider.isLocationEnabled(context) ||
            !LocationProvider.isLocationPermissionGranted(context)
        ) return

        // A null or empty coordinate also means no distance selection is made.
        if (lat.isNullOrEmpty() || lng.isNullOrEmpty()) return

        val distanceGroup =
            FilterManager.createLocationFilterGroup(
                childList = listOf(
                    FilterManager.createFilterItem("distance", "0", "距离")
                )
            )

        // Pre-selects a distance item with value "0" by adding it to the checked groups.
        checkedGroupItems.add(distanceGroup)

    }

}
