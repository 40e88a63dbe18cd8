/*
 * Two helpers for the grab hall. renderGrabSection lays out one page's list in a LazyColumn and
 * hands the row layout to GrabListBuilder. selectCoupon opens the coupon page for a pending
 * purchase and passes the chosen coupon back through a callback.
 */
package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.FragmentActivity
import app.clues.compose.FilterData
import app.navigation.AppRoutes
import app.navigation.Router
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.SellListResp
import kotlinx.coroutines.launch
import loadmore.widget.LoadStatus

/**
 * 大厅一页的列表：首行是搜索和筛选（[ItemTop]），其后是行程卡片，末行加载更多（[GrabListBuilder]）。
 */
@Composable
fun renderGrabSection(
    loadStatus: LoadStatus,
    items: List<SellListResp.Item>,
    filter: FilterData,
    areas: List<Area>,
    qrData: AutoGrabQRData,
    listState: LazyListState,
    collapsed: Boolean,
    onIntent: (ClueIntent) -> Unit,
) {
    // Index of the open filter, starting at 0. remember keeps it across recompositions of this
    // call site.
    val selectedFilter = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    LazyColumn(state = listState) {
        // 搜索框获焦被键盘挡住时，列表上移被挡住的距离
        GrabListBuilder(items, selectedFilter, onIntent, areas, qrData, filter, {}, { scope.launch { listState.scrollBy(it) } }, loadStatus)
            .addItems(this)
    }
}

/**
 * 选优惠券：有可用券时打开选券页，选好后把券 id、金额和类型交给 [onSelected]。
 */
fun selectCoupon(
    activity: Activity?,
    resp: BeforeGrabPushResp?,
    pushId: String?,
    buyType: String?,
    onSelected: (String, String, String) -> Unit,
) {
    // Nothing opens unless the activity is a FragmentActivity and the push has a coupon amount; an
    // empty discountCouponAmount returns at once.
    if (activity !is FragmentActivity || resp?.discountCouponAmount.isNullOrEmpty()) return
    val bundle = Bundle()
    // from_scene "1" is passed along with the push id and buy type for the coupon page to read.
    bundle.putString("from_scene", "1")
    bundle.putString("demand_push_id", pushId)
    bundle.putString("buy_type", buyType)
    Router.openActivityForCallback(activity, AppRoutes.myCouponAndTaskPage, bundle) { resultCode, data ->
        if (resultCode == Activity.RESULT_OK && data != null) {
            onSelected(
                data.getStringExtra("checkedCouponId") ?: "",
                data.getStringExtra("checkedCouponAmount") ?: "",
                data.getStringExtra("checkedCouponType") ?: "",
            )
        }
    }
}
