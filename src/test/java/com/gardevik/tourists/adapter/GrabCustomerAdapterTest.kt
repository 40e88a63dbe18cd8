/*
 * Renders GrabCustomerAdapter rows from a response parsed the same way the network layer parses
 * it. parse finds the generic return type of TouristsService.fetchRobClueList by reflection and
 * takes its first type argument. It then runs the app's Gson converter over the JSON, so the real
 * field mapping is tested. The rows are an area notice followed by the clues, and row binds one
 * position into a view that can be checked.
 */
package com.gardevik.tourists.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tourists.api.TouristsService
import app.util2.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListEntity
import com.gardevik.tourists.entity.EmptyClueBean
import java.lang.reflect.ParameterizedType
import network.api.GsonConverterFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GrabCustomerAdapterTest {

    @Suppress("UNCHECKED_CAST")
    private fun parse(json: String): CommonResp<ClueListEntity> {
        // The body type is read from the service method itself, so the test follows any change to
        // that method's declared result.
        val type = (TouristsService::class.java.methods.first { it.name == "fetchRobClueList" }
            .genericReturnType as ParameterizedType).actualTypeArguments[0]
        return GsonConverterFactory.create(GsonUtils.getGson()).responseBodyConverter(type, emptyArray(), null)!!
            .convert(json.toResponseBody()) as CommonResp<ClueListEntity>
    }

    private fun row(adapter: GrabCustomerAdapter, position: Int): View {
        // Each call builds a fresh activity and list, so every checked row gets a parent of its
        // own.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The adapter is attached to the list before any holder is created, so it inflates and
        // binds against that list.
        adapter.bindToRecyclerView(list)
        // The view type comes from the item at that position, so row 0 gets the notice layout and
        // the clues get theirs.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun areaNoticeHeadsTheCluesToGrab() {
        val answer = parse("""{"code":1,"msg":"ok","result":{"area_msg":"本月该区域共12条线索","clue_list":[
            {"record_id":"1","subdistrict_name":"东湖","area_name":"南山","call_answered":"1"},
            {"record_id":"2","subdistrict_name":"西湖","area_name":"福田"}]}}""").result!!
        // The notice row comes first and carries area_msg. The clues follow in response order.
        val rows = mutableListOf<MultiItemEntity>(EmptyClueBean(answer.area_msg))
        rows.addAll(answer.clue_list)
        val adapter = GrabCustomerAdapter(rows)

        assertEquals("本月该区域共12条线索", row(adapter, 0).findViewById<TextView>(R.id.tv_msg).text.toString())
        val answered = row(adapter, 1)
        assertEquals("东湖", answered.findViewById<TextView>(R.id.tv_title).text.toString())
        // The first clue has call_answered "1", so its call status shows. The second has no
        // call_answered, so its status is hidden.
        assertEquals(View.VISIBLE, answered.findViewById<View>(R.id.tv_call_status).visibility)
        assertEquals(View.GONE, row(adapter, 2).findViewById<View>(R.id.tv_call_status).visibility)
    }
}
