/*
 * Checks that CallRecordAdapter turns parsed call records into rows with the right cover and
 * call-status texts, and that a trailing clear entry gets its own row. parse runs a JSON answer
 * through the same Gson converter the network layer uses, with the type that HouseApi declares.
 * row inflates and binds one position inside a freshly built activity. The test builds the list
 * from the parsed records, appends the clear entry, then checks each position in turn.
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
import com.gardevik.trace.entity.CallRecordEntity
import com.gardevik.trace.entity.CollectClearRecordEntity
import java.lang.reflect.ParameterizedType
import network.api.GsonConverterFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallRecordAdapterTest {

    @Suppress("UNCHECKED_CAST")
    private fun parse(json: String): CommonResp<CallRecordEntity> {
        // The type is the first type argument of callRecordList's declared return type, so the
        // test decodes with exactly the shape the API declares; first throws if no method by that
        // name exists.
        val type = (HouseApi::class.java.methods.first { it.name == "callRecordList" }
            .genericReturnType as ParameterizedType).actualTypeArguments[0]
        return GsonConverterFactory.create(GsonUtils.getGson()).responseBodyConverter(type, emptyArray(), null)!!
            .convert(json.toResponseBody()) as CommonResp<CallRecordEntity>
    }

    /**
     * Creating the holder for the position's view type and binding it directly gives the view the
     * adapter would show, without waiting for a layout pass.
     */
    private fun row(adapter: CallRecordAdapter, position: Int): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        adapter.bindToRecyclerView(list)
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun callRecordAnswerTellsDelistedHousesFromRentedOnes() {
        // The first record has house_status "1" and is_connect "0", the second "2" and "1". The
        // first also carries a sale_info with is_sale "1", and the assertions below show it still
        // gets the delisted cover text.
        val answer = parse("""{"code":1,"msg":"ok","result":{"list":[
            {"title":"南山小区","house_status":"1","is_connect":"0","sale_info":{"is_sale":"1"}},
            {"title":"北山小区","house_status":"2","is_connect":"1"}]}}""")
        // MultiItemEntity is the common element type, so the records and the clear entry share one
        // list; result!! fails the test outright if the answer has no result.
        val rows = mutableListOf<MultiItemEntity>()
        rows.addAll(answer.result!!.list)
        rows.add(CollectClearRecordEntity())
        val adapter = CallRecordAdapter(rows)

        val delisted = row(adapter, 0)
        assertEquals("您慢一步，此房已下架", delisted.findViewById<TextView>(R.id.tvRentCover).text.toString())
        assertEquals("未接通", delisted.findViewById<TextView>(R.id.tvStatus).text.toString())
        val rented = row(adapter, 1)
        assertEquals("您慢了一步，此房已出租", rented.findViewById<TextView>(R.id.tvRentCover).text.toString())
        assertEquals("已接通", rented.findViewById<TextView>(R.id.tvStatus).text.toString())
        // the clear row reports the collect list's clear type, which this list maps to its clear row too
        assertNotNull(row(adapter, 2).findViewById(R.id.tvClear))
    }
}
