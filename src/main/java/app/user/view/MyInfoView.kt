package app.user.view

import app.refresh.Refreshable
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.user.entity.MyBaseInfoEntity

/**
 * Base info and WeChat info arrive non-null, and logout is invoked on the view so that the screen
 * owns its exit.
 */
interface MyInfoView : Refreshable {
    fun showMyBaseInfo(info: MyBaseInfoEntity)
    fun openCustomerServiceChat(info: GardevikWxInfo)
    fun logout()
}
