/*
 * Checks that CollectHouseAdapter picks each collected house's row type from sale_info.is_sale,
 * and fills sale and rent rows from different fields. parse decodes the JSON with the Gson
 * converter and the type HouseApi declares for collectHouseList. row binds one position in a new
 * activity's RecyclerView. The test first compares the view types of all four positions, then the
 * texts of the first two rows.
 */
package com.gardevik.trace.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.house.api.HouseApi
import app.util2.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.trace.R
import com.gardevik.trace.entity.CollectClearRecordEntity
import com.gardevik.trace.entity.CollectHouseEntity
import java.lang.reflect.ParameterizedType
import network.api.GsonConverterFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectHouseAdapterTest {

    @Suppress("UNCHECKED_CAST")
    private fun parse(json: String): CommonResp<CollectHouseEntity> {
        // Reflecting on collectHouseList's generic return type keeps the decoded type in step with
        // the API declaration; actualTypeArguments[0] is its first type argument.
        val type = (HouseApi::class.java.methods.first { it.name == "collectHouseList" }
            .genericReturnType as ParameterizedType).actualTypeArguments[0]
        return GsonConverterFactory.create(GsonUtils.getGson()).responseBodyConverter(type, emptyArray(), null)!!
            .convert(json.toResponseBody()) as CommonResp<CollectHouseEntity>
    }

    private fun row(adapter: CollectHouseAdapter, position: Int): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        adapter.bindToRecyclerView(list)
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun onlyHousesOnSaleTakeTheSaleRow() {
        // The three houses have is_sale "1", is_sale "0" and no sale_info at all. The expected
        // types show that only the first takes the sale row, and that a missing sale_info counts
        // like "0".
        val answer = parse("""{"code":1,"msg":"ok","result":{"collect_list":[
            {"house_id":"s","subdistrict_name":"东湖","sale_info":{"is_sale":"1","sale_house_title":"东湖三居","total_price":"300万"}},
            {"house_id":"r","subdistrict_name":"西湖","house_status":"0","month_rent":"3200","sale_info":{"is_sale":"0"}},
            {"house_id":"n","subdistrict_name":"南湖"}]}}""")
        // The element type is nullable because the adapter's constructor takes such a list;
        // collect_list!! fails the test if the key is absent.
        val rows = mutableListOf<MultiItemEntity?>()
        rows.addAll(answer.result!!.collect_list!!)
        rows.add(CollectClearRecordEntity())
        val adapter = CollectHouseAdapter(rows)

        // Positions 0 to 3 map to sale, house, house and clear, so the clear entry appended last
        // keeps its own type here too.
        assertEquals(listOf(CollectHouseAdapter.saleItemType, CollectHouseAdapter.houseItemType,
            CollectHouseAdapter.houseItemType, CollectHouseAdapter.clearItemType), (0..3).map { adapter.getItemViewType(it) })
        // The sale row takes its title from sale_house_title and its price from total_price. The
        // rent row below uses subdistrict_name and month_rent, the latter in a different price
        // view.
        val sale = row(adapter, 0)
        assertEquals("东湖三居", sale.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("300万", sale.findViewById<TextView>(R.id.tv_house_total_price).text.toString())
        val rent = row(adapter, 1)
        assertEquals("西湖", rent.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("3200", rent.findViewById<TextView>(R.id.tv_house_price).text.toString())
    }
}
