package house.filter.views2

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * Every Activity overload casts the receiver to ViewFinder, so calling it on an Activity that does
 * not implement ViewFinder throws ClassCastException here, not a null result. The receiver is
 * passed as both the finder and the first argument of findView.
 */
inline fun Activity.findToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)

/**
 * The Fragment overloads follow the same rule. The Fragment itself must implement ViewFinder,
 * since a ViewFinder hosting it does not satisfy the cast. The lookup goes through the Fragment,
 * so it runs against whatever view the Fragment's findView reads.
 */
inline fun Fragment.findToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)

/**
 * The declared return type is the only thing fixing findView's result type. If the layout puts a
 * different widget class under this id, the mismatch shows up where the result is typed, not at
 * the id lookup.
 */
inline fun Activity.findTvCityName(): IconTextView = (this as ViewFinder).findView(this, R.id.tvCityName)

inline fun Fragment.findTvCityName(): IconTextView = (this as ViewFinder).findView(this, R.id.tvCityName)

inline fun Activity.findTvSearch(): IconTextView = (this as ViewFinder).findView(this, R.id.tvSearch)

/**
 * The Activity and Fragment variants appear in no fixed order. Each name still needs a matching
 * Activity, Fragment and ViewFinder variant so that every kind of host can reach the same id.
 */
inline fun Activity.findBtnPublish(): DragFloatActionButton = (this as ViewFinder).findView(this, R.id.btn_publish)

inline fun Fragment.findTvSearch(): IconTextView = (this as ViewFinder).findView(this, R.id.tvSearch)

inline fun Fragment.findBtnPublish(): DragFloatActionButton = (this as ViewFinder).findView(this, R.id.btn_publish)

/**
 * The tv_ ids return MediumBoldTextView, while the house_filter_ ids without a prefix return the
 * LinearLayout around them. Swapping these two return types would compile, because inference
 * accepts either.
 */
inline fun Activity.findTvEvraRenArea(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_area)

inline fun Activity.findFlEvraRen(): FrameLayout = (this as ViewFinder).findView(this, R.id.fl_house_filter)

inline fun Fragment.findTvEvraRenArea(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_area)

inline fun Fragment.findFlEvraRen(): FrameLayout = (this as ViewFinder).findView(this, R.id.fl_house_filter)

inline fun Activity.findTvEvraRenHouseType(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_house_type)

inline fun Activity.findEvraRenArea(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_area)

inline fun Fragment.findTvEvraRenHouseType(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_house_type)

inline fun Fragment.findEvraRenArea(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_area)

inline fun Activity.findTvEvraRenMetro(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_metro)

inline fun Activity.findEvraRenHouseType(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_house_type)

inline fun Fragment.findTvEvraRenMetro(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_metro)

inline fun Fragment.findEvraRenHouseType(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_house_type)

inline fun Activity.findTvEvraRenPrice(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_price)

inline fun Activity.findEvraRenLayout(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_layout)

inline fun Fragment.findTvEvraRenPrice(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tv_house_filter_price)

inline fun Fragment.findEvraRenLayout(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_layout)

inline fun Activity.findEvraRenMetro(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_metro)

inline fun Fragment.findEvraRenMetro(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_metro)

inline fun Activity.findEvraRenPrice(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_price)

inline fun Fragment.findEvraRenPrice(): LinearLayout = (this as ViewFinder).findView(this, R.id.house_filter_price)

inline fun Activity.findIvEvraRenArea(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_area)

inline fun Fragment.findIvEvraRenArea(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_area)

inline fun Activity.findIvEvraRenHouseType(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_house_type)

inline fun Fragment.findIvEvraRenHouseType(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_house_type)

inline fun Activity.findIvEvraRenMetro(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_metro)

inline fun Fragment.findIvEvraRenMetro(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_metro)

inline fun Activity.findIvEvraRenPrice(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_price)

inline fun Fragment.findIvEvraRenPrice(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_price)

inline fun Activity.findIvEvraRenSort(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_sort)

inline fun Fragment.findIvEvraRenSort(): ImageView = (this as ViewFinder).findView(this, R.id.iv_house_filter_sort)

inline fun Activity.findLlSort(): LinearLayout = (this as ViewFinder).findView(this, R.id.ll_sort)

inline fun Fragment.findLlSort(): LinearLayout = (this as ViewFinder).findView(this, R.id.ll_sort)

/**
 * The same rule applies here: a SwipeRefreshLayout is expected under refreshLayout in whichever
 * layout the receiver has loaded.
 */
inline fun Activity.findRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).findView(this, R.id.refreshLayout)

inline fun Fragment.findRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).findView(this, R.id.refreshLayout)

/**
 * The same rule applies to rvHouses, which must be a RecyclerView in the receiver's layout.
 */
inline fun Activity.findRvHouses(): RecyclerView = (this as ViewFinder).findView(this, R.id.rvHouses)

inline fun Fragment.findRvHouses(): RecyclerView = (this as ViewFinder).findView(this, R.id.rvHouses)

/**
 * The ViewFinder overloads below need no cast, so they cannot fail with ClassCastException. Prefer
 * them when the static type is already ViewFinder.
 */
inline fun ViewFinder.findToolbar(): BltToolbar = findView(this, R.id.toolbar)

inline fun ViewFinder.findTvCityName(): IconTextView = findView(this, R.id.tvCityName)

inline fun ViewFinder.findTvSearch(): IconTextView = findView(this, R.id.tvSearch)

/**
 * This one shares btn_publish with the Activity and Fragment versions. Renaming the id in R means
 * changing all three variants together.
 */
inline fun ViewFinder.findBtnPublish(): DragFloatActionButton = findView(this, R.id.btn_publish)

inline fun ViewFinder.findTvEvraRenArea(): MediumBoldTextView = findView(this, R.id.tv_house_filter_area)

inline fun ViewFinder.findFlEvraRen(): FrameLayout = findView(this, R.id.fl_house_filter)

inline fun ViewFinder.findTvEvraRenHouseType(): MediumBoldTextView = findView(this, R.id.tv_house_filter_house_type)

inline fun ViewFinder.findEvraRenArea(): LinearLayout = findView(this, R.id.house_filter_area)

inline fun ViewFinder.findTvEvraRenMetro(): MediumBoldTextView = findView(this, R.id.tv_house_filter_metro)

inline fun ViewFinder.findEvraRenHouseType(): LinearLayout = findView(this, R.id.house_filter_house_type)

inline fun ViewFinder.findTvEvraRenPrice(): MediumBoldTextView = findView(this, R.id.tv_house_filter_price)

inline fun ViewFinder.findEvraRenLayout(): LinearLayout = findView(this, R.id.house_filter_layout)

inline fun ViewFinder.findEvraRenMetro(): LinearLayout = findView(this, R.id.house_filter_metro)

inline fun ViewFinder.findEvraRenPrice(): LinearLayout = findView(this, R.id.house_filter_price)

inline fun ViewFinder.findIvEvraRenArea(): ImageView = findView(this, R.id.iv_house_filter_area)

inline fun ViewFinder.findIvEvraRenHouseType(): ImageView = findView(this, R.id.iv_house_filter_house_type)

inline fun ViewFinder.findIvEvraRenMetro(): ImageView = findView(this, R.id.iv_house_filter_metro)

inline fun ViewFinder.findIvEvraRenPrice(): ImageView = findView(this, R.id.iv_house_filter_price)

inline fun ViewFinder.findIvEvraRenSort(): ImageView = findView(this, R.id.iv_house_filter_sort)

inline fun ViewFinder.findLlSort(): LinearLayout = findView(this, R.id.ll_sort)

inline fun ViewFinder.findRefreshLayout(): SwipeRefreshLayout = findView(this, R.id.refreshLayout)

/**
 * All of these functions are inline, so each call site expands to a plain findView call with the
 * id fixed in.
 */
inline fun ViewFinder.findRvHouses(): RecyclerView = findView(this, R.id.rvHouses)
