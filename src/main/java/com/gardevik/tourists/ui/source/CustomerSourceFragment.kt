package com.gardevik.tourists.ui.source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.buystate.LocalAreaSelectorDialog
import app.buystate.SellListViewModel
import app.buystate.showCustomerSourceContent
import app.buystate.showDialogs
import app.util2.CityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.gardevik.base.config.VisibleChangeListenerFragment
import com.gardevik.tourists.ui.clues.AreaSelectorDialog

@SensorsDataIgnoreTrackAppViewScreen
class CustomerSourceFragment : VisibleChangeListenerFragment() {

    /**
     * Lazy because requireActivity() throws before the fragment is attached; the city id is read
     * once, on first use.
     */
    private val areaSelectorDialog by lazy {
        AreaSelectorDialog(requireActivity(), CityUtils.getCurrentCityId())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            setContent {
                val viewModel: SellListViewModel = viewModel()
                // Runs on every recomposition, replacing the listener with one bound to the
                // current view model; a null selection becomes an empty list.
                areaSelectorDialog.setOnResultListener { list, _ ->
                    viewModel.setSelectedAreas(list ?: emptyList())
                }
                // Both values are null until the LiveData first emits, so the content must handle
                // null.
                val items by viewModel.sellList.observeAsState()
                val resp by viewModel.sellResult.observeAsState()
                val uiState = viewModel.getUiState()
                // Exposes the dialog to the composables below through LocalAreaSelectorDialog
                // instead of passing it as a parameter.
                CompositionLocalProvider(LocalAreaSelectorDialog provides areaSelectorDialog) {
                    showCustomerSourceContent(
                        loadStatus = uiState,
                        areaList = viewModel.getSelectedAreas(),
                        sellList2 = resp,
                        sellList2Items = items.orEmpty(),
                        onInnerState = viewModel::dispatch
                    )
                }
                // Placed outside the provider, so LocalAreaSelectorDialog is not provided within
                // showDialogs.
                showDialogs(viewModel)
            }
        }
    }
}
