package com.gardevik.tourists.ui.clues.balance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gardevik.base.config.BaseActivity
import com.gardevik.tourists.entity.ChargeAccountFlowResp
import ledger.BalanceModel
import ledger.BalanceTabViewModel
import ledger.BalanceViewModel
import app.balance.ui.ListItem
import app.balance.ui.TabItem
import loadmore.widget.LoadMoreItem
import loadmore.widget.LoadStatus
import loadmore.widget.LoadingBox
import app.ui.TitleBar

class BalanceActivity : BaseActivity() {

    private var selectedTab by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Both view models are resolved on every composition so each keeps its own list while
            // the other tab is shown.
            val balanceModel by viewModels<BalanceViewModel>()
            val balanceTabViewModel by viewModels<BalanceTabViewModel>()
            // The tab index picks which view model feeds the screen; reading the state-backed
            // selectedTab here recomposes with the other model's state and items whenever a tab is
            // clicked.
            val model: BalanceModel = if (selectedTab == 0) balanceModel else balanceTabViewModel
            BalanceContent(model.state, model.items) {
                when (it) {
                    BalanceState.BalanceIdle -> {
                        model.setLoading(true)
                    }
                    BalanceState.BalanceReady -> {
                        model.setLoading(false)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BalanceContent(state: LoadStatus, items: List<ChargeAccountFlowResp.Item>, onEvent: (BalanceState) -> Unit) {
        Column(modifier = Modifier.background(Color.White).fillMaxSize()) {
            TitleBar(title = "消耗明细", onBack = {
                onBackPressedDispatcher.onBackPressed()
            })
            Row(modifier = Modifier.fillMaxWidth()) {
                TabItem(
                    text = "减少记录",
                    isSelected = selectedTab == 0,
                    onClick = {
                        if (selectedTab != 0) {
                            selectedTab = 0
                        }
                    },
                )
                TabItem(
                    text = "增加记录",
                    isSelected = selectedTab == 1,
                    onClick = {
                        if (selectedTab != 1) {
                            selectedTab = 1
                        }
                    },
                )
            }
            // A thick light-grey band rather than a hairline, separating the tabs from the list.
            Divider(color = Color(0xFFF6F6F6), thickness = 10.dp)
            LoadingBox(
                rememberPullRefreshState(state.isRefreshing, onRefresh = { onEvent(BalanceState.BalanceReady) }),
                loadStatus = state,
                showEmpty = items.isEmpty(),
            ) {
                LazyColumn {
                    // one slot more than the records: the last one holds the load-more footer
                    items(items.size + 1) { index ->
                        if (index < items.size) {
                            ListItem(items[index])
                        } else {
                            LoadMoreItem(items, state) {
                                // Reaching the footer sends BalanceIdle, which the handler maps to
                                // setLoading(true).
                                onEvent(BalanceState.BalanceIdle)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    @Preview
    fun BalanceContentPreview() {
        val item1 = ChargeAccountFlowResp.Item(
            "带看编号：0000",
            "2023.09.23 17:00:23",
            "兑换租客带看房",
            "100",
        )
        val item2 = ChargeAccountFlowResp.Item(
            "带看编号：0000",
            "2023.09.23 17:00:23",
            "兑换租客带看房",
            "-100",
        )
        // Placeholder records, one positive and one negative amount, repeated to fill the list.
        BalanceContent(LoadStatus(), listOf(item1, item2, item1, item1)) {}
    }

}
