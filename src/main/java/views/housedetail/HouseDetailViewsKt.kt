package views.housedetail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

/**
 * Each property here runs findViewById on every read, with nothing cached, so reading one in a
 * loop or bind path repeats the tree search.
 */
val View.tvVillageName: MediumBoldTextView?
    get() = findViewById(R.id.tv_village_name)

/**
 * The cast to the declared type is unchecked at the call site. If the id belongs to a view of
 * another class in this layout, the read throws ClassCastException instead of returning null.
 */
val View.tvPriceHalf: TextView?
    get() = findViewById(R.id.tvPriceHalf)

val View.tvTip: TextView?
    get() = findViewById(R.id.tvTip)

val View.llMoreInfo: LinearLayout?
    get() = findViewById(R.id.llMoreInfo)

val View.llTip2: LinearLayout?
    get() = findViewById(R.id.llTip2)

val View.llTip: LinearLayout?
    get() = findViewById(R.id.llTip)

val View.ivDelTip: ImageView?
    get() = findViewById(R.id.ivDelTip)

val View.dragFeedback: ImageView?
    get() = findViewById(R.id.dragFeedback)

val View.ivTriangle2: ImageView?
    get() = findViewById(R.id.ivTriangle2)

val View.tvOtherRoomTitle: TextView?
    get() = findViewById(R.id.tvOtherRoomTitle)

/**
 * rv_category and rvPhotoes use different ids from rvPhotos, so each names a separate view.
 */
val View.rvCategory: RecyclerView?
    get() = findViewById(R.id.rv_category)

/**
 * The id keeps the spelling rv_photoes. It must match the layout resource exactly, so renaming the
 * property leaves the id unchanged.
 */
val View.rvPhotoes: RecyclerView?
    get() = findViewById(R.id.rv_photoes)

val View.dragView: DragFloatActionButton?
    get() = findViewById(R.id.dragView)

val View.nsvContainer: BltNestedScrollView?
    get() = findViewById(R.id.nsvContainer)

val View.tvCopy: BLTextView?
    get() = findViewById(R.id.tvCopy)

val View.tvHouseIdentifier: TextView?
    get() = findViewById(R.id.tvHouseIdentifier)

val View.clHouseIdentifier: BLConstraintLayout?
    get() = findViewById(R.id.clHouseIdentifier)

/**
 * Ids mix snake_case and camelCase. The property name does not always mirror its id, as with
 * tv_faq_title here.
 */
val View.tvFaqTitle: TextView?
    get() = findViewById(R.id.tv_faq_title)

val View.faqLine: View?
    get() = findViewById(R.id.faq_line)

val View.llAddWechatGroup: BLLinearLayout?
    get() = findViewById(R.id.ll_add_wechat_group)

val View.tvMslk: TextView?
    get() = findViewById(R.id.tvMslk)

val View.tvFaqExpand: TextView?
    get() = findViewById(R.id.tvFaqExpand)

val View.rvFaq: RecyclerView?
    get() = findViewById(R.id.rvFaq)

val View.tvScroll: VerticalScrollTextView?
    get() = findViewById(R.id.tvScroll)

val View.clSvTop: BLConstraintLayout?
    get() = findViewById(R.id.cl_sv_top)

val View.tvPayText: TextView?
    get() = findViewById(R.id.tv_pay_text)

val View.tvFreeCallTimes: TextView?
    get() = findViewById(R.id.tvFreeCallTimes)

val View.flFreeCallTimes: BLFrameLayout?
    get() = findViewById(R.id.flFreeCallTimes)

val View.flCloseCall: BLFrameLayout?
    get() = findViewById(R.id.flCloseCall)

val View.tvHideHouse: TextView?
    get() = findViewById(R.id.tvHideHouse)

/**
 * Declared as plain View, so callers get no type-specific members and no cast risk beyond View
 * itself.
 */
val View.incQuestion: View?
    get() = findViewById(R.id.incQuestion)

val View.tvChatLandlord: TextView?
    get() = findViewById(R.id.tvChatLandlord)

val View.tvHouseInfoTitle: TextView?
    get() = findViewById(R.id.tvHouseInfoTitle)

val View.toolBar: BltToolbar?
    get() = findViewById(R.id.toolBar)

/**
 * The property names here keep the underscores of their ids. Callers reference them by these exact
 * names.
 */
val View.fl_photo: FrameLayout?
    get() = findViewById(R.id.fl_photo)


val View.tvHouseInfo: TextView?
    get() = findViewById(R.id.tvHouseInfo)

val View.clParent: ConstraintLayout?
    get() = findViewById(R.id.clParent)

val View.viewTop: View?
    get() = findViewById(R.id.viewTop)

val View.flHouseTag: FlexboxLayout?
    get() = findViewById(R.id.fl_house_tag)

val View.tvGoFaq: BLTextView?
    get() = findViewById(R.id.tvGoFaq)

val View.iv_map: SimpleDraweeView?
    get() = findViewById(R.id.iv_map)

val View.line_map_surround: View?
    get() = findViewById(R.id.line_map_surround)

/**
 * A short name like this can clash with other extension properties named banner on View imported
 * from elsewhere. Resolution then depends on imports.
 */
val View.banner: Banner?
    get() = findViewById(R.id.banner)

val View.tvPublishTime: TextView?
    get() = findViewById(R.id.tv_publish_time)

/**
 * NoScrollRecyclerView is returned as its own type. Reading it as plain RecyclerView still works
 * since the cast target is the declared type.
 */
val View.rvHouseInfo: NoScrollRecyclerView?
    get() = findViewById(R.id.rvHouseInfo)

val View.layout_periphery_map: View?
    get() = findViewById(R.id.layout_periphery_map)

/**
 * The id is spelled tv_hosue_price, and the property matches it. Both must change together with
 * the layout.
 */
val View.tv_hosue_price: MediumBoldTextView?
    get() = findViewById(R.id.tv_hosue_price)

val View.tvPublishTimeLabel: TextView?
    get() = findViewById(R.id.tv_publish_time_label)

val View.tv_unit: TextView?
    get() = findViewById(R.id.tv_unit)


val View.tvNoMoreDistanceHouses: TextView?
    get() = findViewById(R.id.tvNoMoreDistanceHouses)

val View.tvNoMoreHouses: TextView?
    get() = findViewById(R.id.tvNoMoreHouses)

val View.tvGetAllDistanceHouses: BLTextView?
    get() = findViewById(R.id.tvGetAllDistanceHouses)

val View.llShareButtons: LinearLayout?
    get() = findViewById(R.id.llShareButtons)

val View.tvGetAllHouses: BLTextView?
    get() = findViewById(R.id.tvGetAllHouses)

val View.tvSendPhotos: TextView?
    get() = findViewById(R.id.tvSendPhotos)

val View.tvCollecting: TextView?
    get() = findViewById(R.id.tv_collecting)

val View.viewBt: BLView?
    get() = findViewById(R.id.viewBt)

val View.tvMapSurround: BltTextView?
    get() = findViewById(R.id.tv_map_surround)

val View.llPriceHalf: BLLinearLayout?
    get() = findViewById(R.id.llPriceHalf)

val View.rvNearbyListings: NoScrollRecyclerView?
    get() = findViewById(R.id.rvNearbyListings)

val View.llTab: LinearLayout?
    get() = findViewById(R.id.llTab)

val View.tvShortRent: TextView?
    get() = findViewById(R.id.tvShortRent)

val View.llShortRent: BLLinearLayout?
    get() = findViewById(R.id.llShortRent)

val View.tv_map_trans: BltTextView?
    get() = findViewById(R.id.tv_map_trans)

val View.cl_loca_trans_info: BLConstraintLayout?
    get() = findViewById(R.id.cl_loca_trans_info)

val View.line_map_location: View?
    get() = findViewById(R.id.line_map_location)

val View.tvSendFriendCircle: TextView?
    get() = findViewById(R.id.tvSendFriendCircle)

val View.tv_map_location: BltTextView?
    get() = findViewById(R.id.tv_map_location)

/**
 * rvDistancebyListings is distinct from rvNearbyListings. Each resolves to its own id.
 */
val View.rvDistancebyListings: NoScrollRecyclerView?
    get() = findViewById(R.id.rvDistancebyListings)


val View.rvPhotos: NoScrollRecyclerView?
    get() = findViewById(R.id.rvPhotos)

val View.rvLineList: RecyclerView?
    get() = findViewById(R.id.rv_line_list)

val View.rvRoomListings: RecyclerView?
    get() = findViewById(R.id.rvRoomListings)

val View.line_map_trans: View?
    get() = findViewById(R.id.line_map_trans)

val View.tvCallLandlord: TextView?
    get() = findViewById(R.id.tvCallLandlord)

val View.tvSendTiktok: TextView?
    get() = findViewById(R.id.tvSendTiktok)

val View.tvCollect: TextView?
    get() = findViewById(R.id.tvCollect)

val View.tvHouseCommissionLabel: TextView?
    get() = findViewById(R.id.tvHouseCommissionLabel)

val View.clFaq: BLConstraintLayout?
    get() = findViewById(R.id.cl_faq)

val View.clLandlordInfo: BLConstraintLayout?
    get() = findViewById(R.id.clLandlordInfo)

val View.tvHouseCommission: TextView?
    get() = findViewById(R.id.tvHouseCommission)

val View.tvHouseTitle: MediumBoldTextView?
    get() = findViewById(R.id.tv_house_title)

/**
 * Returns null when the inflated layout lacks bl_level_one, so callers must handle absence.
 */
val View.bl_level_one: BLConstraintLayout?
    get() = findViewById(R.id.bl_level_one)
