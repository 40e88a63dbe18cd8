package housedetail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.host.ViewFinder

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
 * Every Activity and Fragment getter in this file casts its receiver to ViewFinder, so using one
 * on a screen that does not implement ViewFinder throws ClassCastException at the first access,
 * not at compile time. The cast is repeated on each read because the property has only a getter
 * and stores nothing.
 */
val Activity.llShortRent get() = (this as ViewFinder).findView<BLLinearLayout>(this, R.id.llShortRent)

/**
 * The Fragment getters pass the Fragment itself as the first argument to findView, while the
 * ViewFinder getters pass the ViewFinder. Which root is searched therefore depends on how findView
 * treats each receiver, not on anything in this file.
 */
val Fragment.tvChatLandlord get() = (this as ViewFinder).findView<TextView>(this, R.id.tvChatLandlord)

val Activity.tv_unit get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_unit)

/**
 * dragView and dragFeedback are separate ids. dragView is a DragFloatActionButton, while
 * dragFeedback is only an ImageView. Do not swap their declared types.
 */
val Activity.dragView get() = (this as ViewFinder).findView<DragFloatActionButton>(this, R.id.dragView)

val Fragment.llShortRent get() = (this as ViewFinder).findView<BLLinearLayout>(this, R.id.llShortRent)

val Activity.tvPriceHalf get() = (this as ViewFinder).findView<TextView>(this, R.id.tvPriceHalf)

val Fragment.tv_unit get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_unit)

val Fragment.dragView get() = (this as ViewFinder).findView<DragFloatActionButton>(this, R.id.dragView)

val Activity.tvCollect get() = (this as ViewFinder).findView<TextView>(this, R.id.tvCollect)

val Fragment.tvPriceHalf get() = (this as ViewFinder).findView<TextView>(this, R.id.tvPriceHalf)

val Activity.llTab get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llTab)

val Fragment.tvCollect get() = (this as ViewFinder).findView<TextView>(this, R.id.tvCollect)

/**
 * tv_village_name, tv_house_title and tv_hosue_price are typed as MediumBoldTextView, so assigning
 * a plain TextView in the layout under these ids breaks the declared type.
 */
val Activity.tv_village_name get() = (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_village_name)

/**
 * faq_line, line_map_location, line_map_surround and line_map_trans are typed as plain View.
 * Callers can only use the base View API on them, such as visibility and layout changes.
 */
val Activity.faq_line get() = (this as ViewFinder).findView<View>(this, R.id.faq_line)

val Fragment.llTab get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llTab)

/**
 * tvScroll is a VerticalScrollTextView. Its scrolling behaviour belongs to that widget and is not
 * set up by this getter.
 */
val Activity.tvScroll get() = (this as ViewFinder).findView<VerticalScrollTextView>(this, R.id.tvScroll)

val Fragment.tv_village_name get() = (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_village_name)

val Fragment.faq_line get() = (this as ViewFinder).findView<View>(this, R.id.faq_line)

/**
 * tvCopy, tvGoFaq, tvGetAllHouses and tvGetAllDistanceHouses are BLTextView, while their
 * neighbouring labels are plain TextView. The declared type decides which members callers can
 * reach without casting.
 */
val Activity.tvCopy get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvCopy)

val Fragment.tvScroll get() = (this as ViewFinder).findView<VerticalScrollTextView>(this, R.id.tvScroll)

val Activity.llTip get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llTip)

val Fragment.tvCopy get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvCopy)

/**
 * viewBt is a BLView, not a plain View, unlike viewTop. Keep that difference when editing the
 * layout.
 */
val Activity.viewBt get() = (this as ViewFinder).findView<BLView>(this, R.id.viewBt)

/**
 * flCloseCall and flFreeCallTimes are BLFrameLayout, while fl_photo is a plain FrameLayout.
 */
val Activity.flCloseCall get() = (this as ViewFinder).findView<BLFrameLayout>(this, R.id.flCloseCall)

val Fragment.llTip get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llTip)

val Activity.tvSendFriendCircle get() = (this as ViewFinder).findView<TextView>(this, R.id.tvSendFriendCircle)

val Fragment.viewBt get() = (this as ViewFinder).findView<BLView>(this, R.id.viewBt)

val Fragment.flCloseCall get() = (this as ViewFinder).findView<BLFrameLayout>(this, R.id.flCloseCall)

val Activity.tvFaqExpand get() = (this as ViewFinder).findView<TextView>(this, R.id.tvFaqExpand)

val Fragment.tvSendFriendCircle get() = (this as ViewFinder).findView<TextView>(this, R.id.tvSendFriendCircle)

val Activity.llTip2 get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llTip2)

val Fragment.tvFaqExpand get() = (this as ViewFinder).findView<TextView>(this, R.id.tvFaqExpand)

val Activity.viewTop get() = (this as ViewFinder).findView<View>(this, R.id.viewTop)

val Activity.flFreeCallTimes get() = (this as ViewFinder).findView<BLFrameLayout>(this, R.id.flFreeCallTimes)

val Fragment.llTip2 get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llTip2)

val Activity.tvSendPhotos get() = (this as ViewFinder).findView<TextView>(this, R.id.tvSendPhotos)

val Fragment.viewTop get() = (this as ViewFinder).findView<View>(this, R.id.viewTop)

val Fragment.flFreeCallTimes get() = (this as ViewFinder).findView<BLFrameLayout>(this, R.id.flFreeCallTimes)

val Activity.tvFreeCallTimes get() = (this as ViewFinder).findView<TextView>(this, R.id.tvFreeCallTimes)

val Fragment.tvSendPhotos get() = (this as ViewFinder).findView<TextView>(this, R.id.tvSendPhotos)

/**
 * ll_add_wechat_group, llShortRent and llPriceHalf are BLLinearLayout, while llTab, llTip, llTip2,
 * llMoreInfo and llShareButtons are plain LinearLayout. The split follows the layout's widget
 * classes.
 */
val Activity.ll_add_wechat_group get() = (this as ViewFinder).findView<BLLinearLayout>(this, R.id.ll_add_wechat_group)

val Fragment.tvFreeCallTimes get() = (this as ViewFinder).findView<TextView>(this, R.id.tvFreeCallTimes)

/**
 * fl_house_tag is a FlexboxLayout from the flexbox library. Tag views added to it wrap according
 * to that layout's own rules, not LinearLayout ones.
 */
val Activity.fl_house_tag get() = (this as ViewFinder).findView<FlexboxLayout>(this, R.id.fl_house_tag)

val Fragment.ll_add_wechat_group get() = (this as ViewFinder).findView<BLLinearLayout>(this, R.id.ll_add_wechat_group)

val Activity.tvSendTiktok get() = (this as ViewFinder).findView<TextView>(this, R.id.tvSendTiktok)

val Fragment.fl_house_tag get() = (this as ViewFinder).findView<FlexboxLayout>(this, R.id.fl_house_tag)

val Activity.tvGetAllDistanceHouses get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvGetAllDistanceHouses)

val Fragment.tvSendTiktok get() = (this as ViewFinder).findView<TextView>(this, R.id.tvSendTiktok)

/**
 * nsvContainer is declared as BltNestedScrollView. Scroll callbacks registered on it use that
 * subclass, so changing the layout's scroll view class also requires changing the type in all
 * three getters.
 */
val Activity.nsvContainer get() = (this as ViewFinder).findView<BltNestedScrollView>(this, R.id.nsvContainer)

val Fragment.tvGetAllDistanceHouses get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvGetAllDistanceHouses)

val Activity.fl_photo get() = (this as ViewFinder).findView<FrameLayout>(this, R.id.fl_photo)

val Fragment.nsvContainer get() = (this as ViewFinder).findView<BltNestedScrollView>(this, R.id.nsvContainer)

val Activity.tvShortRent get() = (this as ViewFinder).findView<TextView>(this, R.id.tvShortRent)

val Fragment.fl_photo get() = (this as ViewFinder).findView<FrameLayout>(this, R.id.fl_photo)

val Activity.tvGetAllHouses get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvGetAllHouses)

val Fragment.tvShortRent get() = (this as ViewFinder).findView<TextView>(this, R.id.tvShortRent)

/**
 * The property name spells rvDistancebyListings with a lower-case "by", exactly as the resource id
 * does. Call sites must use that spelling.
 */
val Activity.rvDistancebyListings get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvDistancebyListings)

val Fragment.tvGetAllHouses get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvGetAllHouses)

/**
 * incQuestion is declared as a bare View because only the root of that id is looked up here.
 * Children inside it need their own lookups, such as rvFaq or tv_faq_title.
 */
val Activity.incQuestion get() = (this as ViewFinder).findView<View>(this, R.id.incQuestion)

val Fragment.rvDistancebyListings get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvDistancebyListings)

val Activity.tvTip get() = (this as ViewFinder).findView<TextView>(this, R.id.tvTip)

val Fragment.incQuestion get() = (this as ViewFinder).findView<View>(this, R.id.incQuestion)

val Activity.tvGoFaq get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvGoFaq)

val Fragment.tvTip get() = (this as ViewFinder).findView<TextView>(this, R.id.tvTip)

val Activity.rvFaq get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rvFaq)

val Fragment.tvGoFaq get() = (this as ViewFinder).findView<BLTextView>(this, R.id.tvGoFaq)

val Activity.ivDelTip get() = (this as ViewFinder).findView<ImageView>(this, R.id.ivDelTip)

val Fragment.rvFaq get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rvFaq)

val Activity.tv_collecting get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_collecting)

val Fragment.ivDelTip get() = (this as ViewFinder).findView<ImageView>(this, R.id.ivDelTip)

val Activity.tvHideHouse get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHideHouse)

val Fragment.tv_collecting get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_collecting)

val Activity.rvHouseInfo get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvHouseInfo)

val Fragment.tvHideHouse get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHideHouse)

val Activity.ivTriangle2 get() = (this as ViewFinder).findView<ImageView>(this, R.id.ivTriangle2)

val Fragment.rvHouseInfo get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvHouseInfo)

val Activity.tv_faq_title get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_faq_title)

/**
 * Banner here is the widget from com.gardevik.base.widget.banner, not a framework class. Its getter
 * is typed to that class so that callers can use its own API without casting.
 */
val Activity.banner get() = (this as ViewFinder).findView<Banner>(this, R.id.banner)

val Fragment.ivTriangle2 get() = (this as ViewFinder).findView<ImageView>(this, R.id.ivTriangle2)

val Activity.tvHouseCommission get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseCommission)

val Fragment.tv_faq_title get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_faq_title)

val Fragment.banner get() = (this as ViewFinder).findView<Banner>(this, R.id.banner)

val Activity.rvNearbyListings get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvNearbyListings)

val Fragment.tvHouseCommission get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseCommission)

/**
 * iv_map is declared as a Fresco SimpleDraweeView, so image loading on it goes through that
 * widget's own methods rather than ImageView setters alone.
 */
val Activity.iv_map get() = (this as ViewFinder).findView<SimpleDraweeView>(this, R.id.iv_map)

val Fragment.rvNearbyListings get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvNearbyListings)

/**
 * The name tv_hosue_price matches the resource id R.id.tv_hosue_price letter for letter. The
 * property name is what callers use, so renaming it here without renaming the callers and the
 * other two receivers breaks the build.
 */
val Activity.tv_hosue_price get() = (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_hosue_price)

val Activity.bl_level_one get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.bl_level_one)

val Fragment.iv_map get() = (this as ViewFinder).findView<SimpleDraweeView>(this, R.id.iv_map)

val Activity.tvHouseCommissionLabel get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseCommissionLabel)

/**
 * Keep this name identical to the Activity and ViewFinder versions of tv_hosue_price, so that call
 * sites compile against any of the three receivers.
 */
val Fragment.tv_hosue_price get() = (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_hosue_price)

val Fragment.bl_level_one get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.bl_level_one)

/**
 * rvPhotos is typed as NoScrollRecyclerView, like rvHouseInfo, rvNearbyListings and
 * rvDistancebyListings. Code that needs the subclass members must go through these getters, not a
 * plain RecyclerView lookup.
 */
val Activity.rvPhotos get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvPhotos)

val Fragment.tvHouseCommissionLabel get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseCommissionLabel)

val Activity.layout_periphery_map get() = (this as ViewFinder).findView<View>(this, R.id.layout_periphery_map)

val Fragment.rvPhotos get() = (this as ViewFinder).findView<NoScrollRecyclerView>(this, R.id.rvPhotos)

val Activity.tv_house_title get() = (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_house_title)

val Activity.clHouseIdentifier get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.clHouseIdentifier)

val Fragment.layout_periphery_map get() = (this as ViewFinder).findView<View>(this, R.id.layout_periphery_map)

val Fragment.tv_house_title get() = (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_house_title)

val Fragment.clHouseIdentifier get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.clHouseIdentifier)

val Activity.tvHouseIdentifier get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseIdentifier)

val Activity.rvRoomListings get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rvRoomListings)

val Fragment.tvHouseIdentifier get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseIdentifier)

val Activity.line_map_location get() = (this as ViewFinder).findView<View>(this, R.id.line_map_location)

val Fragment.rvRoomListings get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rvRoomListings)

/**
 * tv_map_location, tv_map_surround and tv_map_trans are BltTextView, unlike most labels here,
 * which are TextView. Code that uses BltTextView members on them relies on this declared type.
 */
val Activity.tv_map_location get() = (this as ViewFinder).findView<BltTextView>(this, R.id.tv_map_location)

val Activity.clLandlordInfo get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.clLandlordInfo)

val Fragment.line_map_location get() = (this as ViewFinder).findView<View>(this, R.id.line_map_location)

val Activity.tvHouseInfo get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseInfo)

val Fragment.tv_map_location get() = (this as ViewFinder).findView<BltTextView>(this, R.id.tv_map_location)

val Fragment.clLandlordInfo get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.clLandlordInfo)

val Activity.rv_category get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rv_category)

val Fragment.tvHouseInfo get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseInfo)

val Activity.line_map_surround get() = (this as ViewFinder).findView<View>(this, R.id.line_map_surround)

val Fragment.rv_category get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rv_category)

val Activity.tv_map_surround get() = (this as ViewFinder).findView<BltTextView>(this, R.id.tv_map_surround)

/**
 * clParent is a plain ConstraintLayout, while cl_faq, clLandlordInfo, clHouseIdentifier,
 * cl_sv_top, cl_loca_trans_info and bl_level_one are BLConstraintLayout. Keep each declared type
 * matching its layout tag.
 */
val Activity.clParent get() = (this as ViewFinder).findView<ConstraintLayout>(this, R.id.clParent)

val Fragment.line_map_surround get() = (this as ViewFinder).findView<View>(this, R.id.line_map_surround)

val Activity.tvHouseInfoTitle get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseInfoTitle)

val Fragment.tv_map_surround get() = (this as ViewFinder).findView<BltTextView>(this, R.id.tv_map_surround)

val Fragment.clParent get() = (this as ViewFinder).findView<ConstraintLayout>(this, R.id.clParent)

val Activity.rv_line_list get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rv_line_list)

val Fragment.tvHouseInfoTitle get() = (this as ViewFinder).findView<TextView>(this, R.id.tvHouseInfoTitle)

val Activity.line_map_trans get() = (this as ViewFinder).findView<View>(this, R.id.line_map_trans)

val Fragment.rv_line_list get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rv_line_list)

val Activity.tv_map_trans get() = (this as ViewFinder).findView<BltTextView>(this, R.id.tv_map_trans)

val Activity.cl_faq get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.cl_faq)

val Fragment.line_map_trans get() = (this as ViewFinder).findView<View>(this, R.id.line_map_trans)

val Activity.tvMslk get() = (this as ViewFinder).findView<TextView>(this, R.id.tvMslk)

val Fragment.tv_map_trans get() = (this as ViewFinder).findView<BltTextView>(this, R.id.tv_map_trans)

val Fragment.cl_faq get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.cl_faq)

/**
 * rv_photoes and rvPhotos are separate ids with separate getters, and they differ in declared
 * type. rv_photoes returns RecyclerView, while rvPhotos returns NoScrollRecyclerView. Use the
 * getter whose type the caller needs.
 */
val Activity.rv_photoes get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rv_photoes)

val Fragment.tvMslk get() = (this as ViewFinder).findView<TextView>(this, R.id.tvMslk)

val Activity.llMoreInfo get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llMoreInfo)

val Fragment.rv_photoes get() = (this as ViewFinder).findView<RecyclerView>(this, R.id.rv_photoes)

val Activity.tv_pay_text get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_pay_text)

val Activity.cl_loca_trans_info get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.cl_loca_trans_info)

val Fragment.llMoreInfo get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llMoreInfo)

val Activity.tvNoMoreDistanceHouses get() = (this as ViewFinder).findView<TextView>(this, R.id.tvNoMoreDistanceHouses)

val Fragment.tv_pay_text get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_pay_text)

val Fragment.cl_loca_trans_info get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.cl_loca_trans_info)

/**
 * toolBar is typed as BltToolbar, so toolbar calls on it use that class rather than a framework
 * Toolbar.
 */
val Activity.toolBar get() = (this as ViewFinder).findView<BltToolbar>(this, R.id.toolBar)

val Fragment.tvNoMoreDistanceHouses get() = (this as ViewFinder).findView<TextView>(this, R.id.tvNoMoreDistanceHouses)

val Activity.llPriceHalf get() = (this as ViewFinder).findView<BLLinearLayout>(this, R.id.llPriceHalf)

val Fragment.toolBar get() = (this as ViewFinder).findView<BltToolbar>(this, R.id.toolBar)

val Activity.tv_publish_time get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_publish_time)

val Activity.cl_sv_top get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.cl_sv_top)

val Fragment.llPriceHalf get() = (this as ViewFinder).findView<BLLinearLayout>(this, R.id.llPriceHalf)

val Activity.tvNoMoreHouses get() = (this as ViewFinder).findView<TextView>(this, R.id.tvNoMoreHouses)

val Fragment.tv_publish_time get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_publish_time)

val Fragment.cl_sv_top get() = (this as ViewFinder).findView<BLConstraintLayout>(this, R.id.cl_sv_top)

val Activity.tvCallLandlord get() = (this as ViewFinder).findView<TextView>(this, R.id.tvCallLandlord)

val Fragment.tvNoMoreHouses get() = (this as ViewFinder).findView<TextView>(this, R.id.tvNoMoreHouses)

val Activity.llShareButtons get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llShareButtons)

val Fragment.tvCallLandlord get() = (this as ViewFinder).findView<TextView>(this, R.id.tvCallLandlord)

val Activity.tv_publish_time_label get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_publish_time_label)

val Activity.dragFeedback get() = (this as ViewFinder).findView<ImageView>(this, R.id.dragFeedback)

val Fragment.llShareButtons get() = (this as ViewFinder).findView<LinearLayout>(this, R.id.llShareButtons)

val Activity.tvOtherRoomTitle get() = (this as ViewFinder).findView<TextView>(this, R.id.tvOtherRoomTitle)

val Fragment.tv_publish_time_label get() = (this as ViewFinder).findView<TextView>(this, R.id.tv_publish_time_label)

val Fragment.dragFeedback get() = (this as ViewFinder).findView<ImageView>(this, R.id.dragFeedback)

val Activity.tvChatLandlord get() = (this as ViewFinder).findView<TextView>(this, R.id.tvChatLandlord)

val Fragment.tvOtherRoomTitle get() = (this as ViewFinder).findView<TextView>(this, R.id.tvOtherRoomTitle)

/**
 * These ViewFinder getters skip the cast and call findView on the receiver directly. They are the
 * only ones here that a non-Activity, non-Fragment ViewFinder can use. Because extension
 * properties resolve against the static type, code holding a plain ViewFinder reference always
 * reaches these getters, whatever the runtime object is.
 */
val ViewFinder.dragFeedback get() = findView<ImageView>(this, R.id.dragFeedback)

val ViewFinder.tvOtherRoomTitle get() = findView<TextView>(this, R.id.tvOtherRoomTitle)

val ViewFinder.tvChatLandlord get() = findView<TextView>(this, R.id.tvChatLandlord)

val ViewFinder.llShortRent get() = findView<BLLinearLayout>(this, R.id.llShortRent)

val ViewFinder.tv_unit get() = findView<TextView>(this, R.id.tv_unit)

val ViewFinder.dragView get() = findView<DragFloatActionButton>(this, R.id.dragView)

val ViewFinder.tvPriceHalf get() = findView<TextView>(this, R.id.tvPriceHalf)

val ViewFinder.tvCollect get() = findView<TextView>(this, R.id.tvCollect)

val ViewFinder.llTab get() = findView<LinearLayout>(this, R.id.llTab)

val ViewFinder.tv_village_name get() = findView<MediumBoldTextView>(this, R.id.tv_village_name)

val ViewFinder.faq_line get() = findView<View>(this, R.id.faq_line)

val ViewFinder.tvScroll get() = findView<VerticalScrollTextView>(this, R.id.tvScroll)

val ViewFinder.tvCopy get() = findView<BLTextView>(this, R.id.tvCopy)

val ViewFinder.llTip get() = findView<LinearLayout>(this, R.id.llTip)

val ViewFinder.viewBt get() = findView<BLView>(this, R.id.viewBt)

val ViewFinder.flCloseCall get() = findView<BLFrameLayout>(this, R.id.flCloseCall)

val ViewFinder.tvSendFriendCircle get() = findView<TextView>(this, R.id.tvSendFriendCircle)

val ViewFinder.tvFaqExpand get() = findView<TextView>(this, R.id.tvFaqExpand)

val ViewFinder.llTip2 get() = findView<LinearLayout>(this, R.id.llTip2)

val ViewFinder.viewTop get() = findView<View>(this, R.id.viewTop)

val ViewFinder.flFreeCallTimes get() = findView<BLFrameLayout>(this, R.id.flFreeCallTimes)

val ViewFinder.tvSendPhotos get() = findView<TextView>(this, R.id.tvSendPhotos)

val ViewFinder.tvFreeCallTimes get() = findView<TextView>(this, R.id.tvFreeCallTimes)

val ViewFinder.ll_add_wechat_group get() = findView<BLLinearLayout>(this, R.id.ll_add_wechat_group)

val ViewFinder.fl_house_tag get() = findView<FlexboxLayout>(this, R.id.fl_house_tag)

val ViewFinder.tvSendTiktok get() = findView<TextView>(this, R.id.tvSendTiktok)

val ViewFinder.tvGetAllDistanceHouses get() = findView<BLTextView>(this, R.id.tvGetAllDistanceHouses)

val ViewFinder.nsvContainer get() = findView<BltNestedScrollView>(this, R.id.nsvContainer)

val ViewFinder.fl_photo get() = findView<FrameLayout>(this, R.id.fl_photo)

val ViewFinder.tvShortRent get() = findView<TextView>(this, R.id.tvShortRent)

val ViewFinder.tvGetAllHouses get() = findView<BLTextView>(this, R.id.tvGetAllHouses)

val ViewFinder.rvDistancebyListings get() = findView<NoScrollRecyclerView>(this, R.id.rvDistancebyListings)

val ViewFinder.incQuestion get() = findView<View>(this, R.id.incQuestion)

val ViewFinder.tvTip get() = findView<TextView>(this, R.id.tvTip)

val ViewFinder.tvGoFaq get() = findView<BLTextView>(this, R.id.tvGoFaq)

val ViewFinder.rvFaq get() = findView<RecyclerView>(this, R.id.rvFaq)

val ViewFinder.ivDelTip get() = findView<ImageView>(this, R.id.ivDelTip)

val ViewFinder.tv_collecting get() = findView<TextView>(this, R.id.tv_collecting)

val ViewFinder.tvHideHouse get() = findView<TextView>(this, R.id.tvHideHouse)

val ViewFinder.rvHouseInfo get() = findView<NoScrollRecyclerView>(this, R.id.rvHouseInfo)

val ViewFinder.ivTriangle2 get() = findView<ImageView>(this, R.id.ivTriangle2)

val ViewFinder.tv_faq_title get() = findView<TextView>(this, R.id.tv_faq_title)

val ViewFinder.banner get() = findView<Banner>(this, R.id.banner)

val ViewFinder.tvHouseCommission get() = findView<TextView>(this, R.id.tvHouseCommission)

val ViewFinder.rvNearbyListings get() = findView<NoScrollRecyclerView>(this, R.id.rvNearbyListings)

val ViewFinder.iv_map get() = findView<SimpleDraweeView>(this, R.id.iv_map)

/**
 * This is the third copy of tv_hosue_price. Its spelling follows the resource id, and it must stay
 * aligned with the other two copies.
 */
val ViewFinder.tv_hosue_price get() = findView<MediumBoldTextView>(this, R.id.tv_hosue_price)

val ViewFinder.bl_level_one get() = findView<BLConstraintLayout>(this, R.id.bl_level_one)

val ViewFinder.tvHouseCommissionLabel get() = findView<TextView>(this, R.id.tvHouseCommissionLabel)

val ViewFinder.rvPhotos get() = findView<NoScrollRecyclerView>(this, R.id.rvPhotos)

val ViewFinder.layout_periphery_map get() = findView<View>(this, R.id.layout_periphery_map)

val ViewFinder.tv_house_title get() = findView<MediumBoldTextView>(this, R.id.tv_house_title)

val ViewFinder.clHouseIdentifier get() = findView<BLConstraintLayout>(this, R.id.clHouseIdentifier)

val ViewFinder.tvHouseIdentifier get() = findView<TextView>(this, R.id.tvHouseIdentifier)

val ViewFinder.rvRoomListings get() = findView<RecyclerView>(this, R.id.rvRoomListings)

val ViewFinder.line_map_location get() = findView<View>(this, R.id.line_map_location)

val ViewFinder.tv_map_location get() = findView<BltTextView>(this, R.id.tv_map_location)

val ViewFinder.clLandlordInfo get() = findView<BLConstraintLayout>(this, R.id.clLandlordInfo)

val ViewFinder.tvHouseInfo get() = findView<TextView>(this, R.id.tvHouseInfo)

val ViewFinder.rv_category get() = findView<RecyclerView>(this, R.id.rv_category)

val ViewFinder.line_map_surround get() = findView<View>(this, R.id.line_map_surround)

val ViewFinder.tv_map_surround get() = findView<BltTextView>(this, R.id.tv_map_surround)

val ViewFinder.clParent get() = findView<ConstraintLayout>(this, R.id.clParent)

val ViewFinder.tvHouseInfoTitle get() = findView<TextView>(this, R.id.tvHouseInfoTitle)

val ViewFinder.rv_line_list get() = findView<RecyclerView>(this, R.id.rv_line_list)

val ViewFinder.line_map_trans get() = findView<View>(this, R.id.line_map_trans)

val ViewFinder.tv_map_trans get() = findView<BltTextView>(this, R.id.tv_map_trans)

val ViewFinder.cl_faq get() = findView<BLConstraintLayout>(this, R.id.cl_faq)

val ViewFinder.tvMslk get() = findView<TextView>(this, R.id.tvMslk)

val ViewFinder.rv_photoes get() = findView<RecyclerView>(this, R.id.rv_photoes)

val ViewFinder.llMoreInfo get() = findView<LinearLayout>(this, R.id.llMoreInfo)

val ViewFinder.tv_pay_text get() = findView<TextView>(this, R.id.tv_pay_text)

val ViewFinder.cl_loca_trans_info get() = findView<BLConstraintLayout>(this, R.id.cl_loca_trans_info)

val ViewFinder.tvNoMoreDistanceHouses get() = findView<TextView>(this, R.id.tvNoMoreDistanceHouses)

val ViewFinder.toolBar get() = findView<BltToolbar>(this, R.id.toolBar)

val ViewFinder.llPriceHalf get() = findView<BLLinearLayout>(this, R.id.llPriceHalf)

val ViewFinder.tv_publish_time get() = findView<TextView>(this, R.id.tv_publish_time)

val ViewFinder.cl_sv_top get() = findView<BLConstraintLayout>(this, R.id.cl_sv_top)

val ViewFinder.tvNoMoreHouses get() = findView<TextView>(this, R.id.tvNoMoreHouses)

val ViewFinder.tvCallLandlord get() = findView<TextView>(this, R.id.tvCallLandlord)

val ViewFinder.llShareButtons get() = findView<LinearLayout>(this, R.id.llShareButtons)

val ViewFinder.tv_publish_time_label get() = findView<TextView>(this, R.id.tv_publish_time_label)
