/*
 * Binds NewContactedTouristsAdapter rows for two kinds of entity: contact clues and received clue
 * payments. Each is parsed from JSON through the converter of the matching TouristsService method.
 * parse looks up the method by name, takes the first type argument of its generic return type,
 * converts the body with the app's Gson converter and returns the result. The same adapter class
 * is built once per list, and row binds one position into a fresh list.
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
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ReceiveClueBean
import java.lang.reflect.ParameterizedType
import network.api.GsonConverterFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewContactedTouristsAdapterTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(method: String, json: String): T {
        val type = (TouristsService::class.java.methods.first { it.name == method }
            .genericReturnType as ParameterizedType).actualTypeArguments[0]
        val answer = GsonConverterFactory.create(GsonUtils.getGson()).responseBodyConverter(type, emptyArray(), null)!!
            .convert(json.toResponseBody()) as CommonResp<T>
        // result!! throws when the body carries no result.
        return answer.result!!
    }

    /**
     * Each call builds its own activity and list, so rows from the two adapters never share a
     * parent.
     */
    private fun row(adapter: NewContactedTouristsAdapter, position: Int): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        adapter.bindToRecyclerView(list)
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun contactCluesAndReceivedCluePaymentsEachGetTheirRow() {
        val clues: ContactTouristsEntity = parse("fetchClueList", """{"code":1,"result":{"clue_list":[
            {"record_id":"7","mobile":"138****0000","area_name":"南山","is_connect":"2"}]}}""")
        val payments: ReceiveClueBean = parse("fetchClueOrderList", """{"code":1,"result":{"list":[
            {"pay_time":"2024-05-01","pay_amount":"30","pay_stage":"已带看","pay_status":"1"},
            {"pay_time":"2024-05-02","pay_amount":"30","pay_stage":"待联系","pay_status":"0"}]}}""")
        // The items are handed over as MultiItemEntity, so the adapter chooses each row's layout
        // from the item it holds.
        val contacts = NewContactedTouristsAdapter(clues.clue_list as List<MultiItemEntity>)
        val received = NewContactedTouristsAdapter(payments.list as List<MultiItemEntity>)

        val clue = row(contacts, 0)
        assertEquals("138****0000", clue.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        // An is_connect value of "2" is shown as 未联系成功.
        assertEquals("未联系成功", clue.findViewById<TextView>(R.id.tv_contact_status).text.toString())
        // A pay_status of "1" reads 已支付 and "0" reads 未支付. The amount is shown after the 支付金额：
        // prefix.
        assertEquals("已支付", row(received, 0).findViewById<TextView>(R.id.tv_pay_status).text.toString())
        assertEquals("支付金额：30", row(received, 0).findViewById<TextView>(R.id.tv_pay_count).text.toString())
        assertEquals("未支付", row(received, 1).findViewById<TextView>(R.id.tv_pay_status).text.toString())
    }
}
