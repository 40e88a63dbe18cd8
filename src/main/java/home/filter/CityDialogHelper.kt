package home.filter

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.navigation.Router
import app.util2.LocationUtils
import com.elvalio.baseui.dialog.BltMessageDialog
import com.gardevik.homemodule.R

/**
 * 城市选择对话框
 */
object CityDialogHelper {

    private val SERVICE_URL = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/service&title=服务协议"
    private val PRIVACY_URL = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/privacy&title=隐私协议"

    val serviceUrl get() = SERVICE_URL
    val privacyUrl get() = PRIVACY_URL

    fun showChoiceCityDialog(context: Activity) {
        val messageDialog = BltMessageDialog()
        messageDialog.setStyle(2)
        messageDialog.setTitle(context.getString(R.string.choice_city))
        messageDialog.setConfirmColor(ContextCompat.getColor(context, R.color.color_333333))
        messageDialog.setConfirmText(context.getString(R.string.manual_selection))
        messageDialog.setCancelColor(ContextCompat.getColor(context, R.color.color_EE3943))
        messageDialog.setCancelText(context.getString(R.string.open_location))
        messageDialog.setMessage(context.getString(R.string.choice_city_tip))
        // Not cancelable, so the user must choose one of the two buttons.
        messageDialog.setCancelable(false)
        // Index 0 is the confirm button, labelled manual selection; index 1 is the cancel button,
        // labelled open location.
        messageDialog.setSelectListener { _, which ->
            when (which) {
                0 -> { // 手动选择
                    // Request code 1 is what the calling Activity must match in onActivityResult
                    // to read the picked city.
                    Router.openForResult(context,"/main/pick_city",1)
                }

                1 -> { // 打开定位
                    LocationUtils.openLocationSettings(context)
                }
            }
            // Dismisses after any button, including an index not handled above.
            messageDialog.dismissSafely()
        }
        // Casts to FragmentActivity to reach supportFragmentManager; any other Activity subclass
        // throws ClassCastException here.
        messageDialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    fun showUnsupportedCityDialog(context: Activity) {
        val messageDialog = BltMessageDialog()
        // Style 1 with no cancel text set, so manual selection is the only action offered.
        messageDialog.setStyle(1)
        messageDialog.setTitle(context.getString(R.string.choice_city))
        messageDialog.setConfirmColor(ContextCompat.getColor(context, R.color.color_333333))
        messageDialog.setConfirmText(context.getString(R.string.manual_selection))
        messageDialog.setMessage("暂不支持当前城市，请手动选择")
        messageDialog.setCancelable(false)
        messageDialog.setSelectListener { _, which ->
            when (which) {
                0 -> {//手动选择
                    Router.openForResult(context,"/main/pick_city",1)
                }
            }
            messageDialog.dismissSafely()
        }
        messageDialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }
}
