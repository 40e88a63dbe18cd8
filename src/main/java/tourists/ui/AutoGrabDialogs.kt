package tourists.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.toast.ToastUtil
import com.contrarywind.view.WheelView
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.AutoGrabAssistentPriceDialog
import com.gardevik.tourists.entity.AutoGrabAssistantInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util2.ScreenUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

/**
 * @param action 价格回调后执行的动作
 */
fun showPriceDialog(
    context: Context,
    item: AutoGrabAssistantInfo,
    action: () -> Unit
) {
    // The callback writes the chosen prices back into item before running action, so action sees
    // the updated values.
    val autoGrabAssistantPriceDialog = AutoGrabAssistentPriceDialog().apply {
        priceCallback = { startPrice, endPrice ->
            item.startPrice = startPrice
            item.endPrice = endPrice
            action()
        }
    }
    // The dialog reads its initial prices from these argument keys; passing them as arguments lets
    // them survive recreation of the fragment.
    val args = Bundle()
    args.putString("startPrice", item.startPrice)
    args.putString("endPrice", item.endPrice)
    autoGrabAssistantPriceDialog.arguments = args
    autoGrabAssistantPriceDialog.isCancelable = true
    // Requires context to be a FragmentActivity; any other Context fails the cast.
    autoGrabAssistantPriceDialog.show((context as FragmentActivity).supportFragmentManager)
}

fun showTimePicker(
    ctx: FragmentActivity,
    startTime: String,
    endTime: String,
    onConfirmed: (String, String) -> Unit
) {
    //时间载体
    val hours = mutableListOf<String>()
    // Labels must match the "H时" form written by the selection listeners, e.g. 9 gives "9时" with
    // no leading zero, so indexOf can find them again.
    for (i in 0 until 24) {
        hours.add("${i}时")
    }

    val minutes = mutableListOf<String>()
    for (i in 0 until 60) {
        minutes.add("${i}分")
    }
    val view = LayoutInflater.from(ctx)
        .inflate(R.layout.dialog_auto_grab_assistant_time, null)
    val bottomDialog = AlertDialog.Builder(ctx).setView(view).create()
    bottomDialog.setCanceledOnTouchOutside(true)
    bottomDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    bottomDialog.window!!.decorView.setPadding(0, 0, 0, 0)
    val lp = bottomDialog.window!!.attributes
    lp.width = ScreenUtils.getScreenWidth(ctx)
    bottomDialog.window!!.attributes = lp
    bottomDialog.window!!.setGravity(Gravity.BOTTOM)
    val startTv = view.findViewById<BLTextView>(R.id.etRentMin)
    val endTv = view.findViewById<BLTextView>(R.id.etRentMax)
    val hourWheelView = view.findViewById<WheelView>(R.id.wvHour)
    val minuteWheelView = view.findViewById<WheelView>(R.id.wvMinute)
    startTv.setOnClickListener {
        selectStartTime(startTv, endTv, hourWheelView, hours, minuteWheelView, minutes, it)
    }
    endTv.setOnClickListener {
        startTv.isSelected = false
        endTv.isSelected = true
        // Text is "H时 M分"; splitting on the space yields ["9时", "5分"], which index straight into
        // hours and minutes.
        if (endTv.text.toString().trim().isNotEmpty()) {
            val split = endTv.text.toString().trim().split(" ")
            hourWheelView.currentItem = hours.indexOf(split[0])
            minuteWheelView.currentItem = minutes.indexOf(split[1])
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    //填充数据
    hourWheelView.adapter = ArrayWheelAdapter(hours)
    minuteWheelView.adapter = ArrayWheelAdapter(minutes)
    // The listener receives the index, which equals the hour because labels start at 0; whichever
    // field is selected takes the new value.
    hourWheelView.setOnItemSelectedListener { hour ->
        if (startTv.isSelected) {
            startTv.text = "${hour}时 ${minuteWheelView.currentItem}分"
        } else {
            endTv.text = "${hour}时 ${minuteWheelView.currentItem}分"
        }
    }
    minuteWheelView.setOnItemSelectedListener { minute ->
        if (startTv.isSelected) {
            startTv.text = "${hourWheelView.currentItem}时 ${minute}分"
        } else {
            endTv.text = "${hourWheelView.currentItem}时 ${minute}分"
        }
    }
    //如果有选中的时间的话需要解析一下
    if (startTime.isNotEmpty()) {
        startTv.text = startTime
    } else {
        startTv.text = "${hourWheelView.currentItem}时 ${minuteWheelView.currentItem}分"
    }
    if (endTime.isNotEmpty()) {
        endTv.text = endTime
    }
    // Selects the start field first so wheel changes edit the start time until the end field is
    // tapped.
    startTv.performClick()
    view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        val startTime = startTv.text.toString()
        val endTime = endTv.text.toString()
        if (startTime.isEmpty() || endTime.isEmpty()) {
            ToastUtil.showNormal("请先填写开始时间或结束时间")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }
        //校验开始时间大于当前时间
        val selectStartTime = Calendar.getInstance()
        // Strips the unit suffixes, e.g. "9时 5分" becomes ["9", "5"], and applies them to today's
        // date for the comparison with now.
        val split = startTime.replace("时", "").replace("分", "").split(" ")
        selectStartTime[Calendar.HOUR_OF_DAY] = split[0].toInt()
        selectStartTime[Calendar.MINUTE] = split[1].toInt()
        val now = Calendar.getInstance()
        // Seconds and milliseconds are kept from the current time, so choosing the current minute
        // can still count as earlier than now.
        if (selectStartTime.time < now.time) {
            ToastUtil.showNormal("开始时间不能小于当前时间")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }

        //校验结束时间大于开始时间
        val selectStartTimeDate = SimpleDateFormat("HH时 mm分").parse(startTime)
        val selectEndTime = SimpleDateFormat("HH时 mm分").parse(endTime)
        if (selectEndTime < selectStartTimeDate) {
            ToastUtil.showNormal("结束时间不能小于开始时间")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }
        // The callback gets the displayed strings in "H时 M分" form, not numbers.
        onConfirmed(startTime, endTime)
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    bottomDialog.setContentView(view)
    bottomDialog.show()
}

@SensorsDataInstrumented
fun selectStartTime(
    startTv: BLTextView,
    endTv: BLTextView,
    hourWheelView: WheelView,
    hours: MutableList<String>,
    minuteWheelView: WheelView,
    minutes: MutableList<String>,
    it: View
) {
    startTv.isSelected = true
    endTv.isSelected = false
    if (startTv.text.toString().trim().isNotEmpty()) {
        val split = startTv.text.toString().trim().split(" ")
        // indexOf returns -1 when the text does not match a label.
        hourWheelView.currentItem = hours.indexOf(split[0])
        minuteWheelView.currentItem = minutes.indexOf(split[1])
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it)
}

fun showCountPicker(
    ctx: FragmentActivity,
    current: Int,
    onSelected: (Int) -> Unit
) {
    val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_auto_grab_assistant_count, null)
    val bottomDialog = AlertDialog.Builder(ctx).setView(view).create()
    bottomDialog.setCanceledOnTouchOutside(true)
    bottomDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    bottomDialog.window!!.decorView.setPadding(0, 0, 0, 0)
    val lp = bottomDialog.window!!.attributes
    lp.width = ScreenUtils.getScreenWidth(ctx)
    bottomDialog.window!!.attributes = lp
    bottomDialog.window!!.setGravity(Gravity.BOTTOM)
    val wheelView = view.findViewById<WheelView>(R.id.wv)
    val numList: MutableList<String> = mutableListOf()
    // Counts run from 1 to 12, so wheel index = count - 1.
    for (i in 1..12) {
        numList.add("${i}单")
    }
    wheelView.adapter = ArrayWheelAdapter(numList)
    // current is expected to be between 1 and 12 to land on a real item.
    wheelView.currentItem = current - 1
    //取消
    view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    //确定
    view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
        // Converts the index back to a count from 1 to 12.
        onSelected(wheelView.currentItem + 1)
        bottomDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    bottomDialog.setContentView(view)
    bottomDialog.show()
}

/**
 * Alias for showCountPicker with the same arguments.
 */
fun openCountPicker(
    ctx: FragmentActivity,
    current: Int,
    onSelected: (Int) -> Unit
) = showCountPicker(ctx, current, onSelected)

/**
 * Alias for showTimePicker with the same arguments.
 */
fun openTimePicker(
    ctx: FragmentActivity,
    startTime: String,
    endTime: String,
    onConfirmed: (String, String) -> Unit
) = showTimePicker(ctx, startTime, endTime, onConfirmed)
