package view.lookup

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder.

inline val Activity.nsv: BltNestedScrollView
    get() = (this as ViewFinder).nsv

/**
 * A Fragment receiver must itself implement ViewFinder; the unchecked cast throws
 * ClassCastException otherwise, and the lookup is not delegated to the host activity.
 */
inline val Fragment.nsv: BltNestedScrollView
    get() = (this as ViewFinder).nsv

/**
 * Activity and Fragment getters come in pairs for each view so the same call site compiles in
 * either receiver; adding a view means adding both plus a ViewFinder getter.
 */
inline val Activity.toolbar: BltToolbar
    get() = (this as ViewFinder).toolbar

inline val Fragment.toolbar: BltToolbar
    get() = (this as ViewFinder).toolbar

/**
 * tv_tab1, v_tab1 and ll_tab1 form one tab header and tv_tab2, v_tab2 and ll_tab2 the other; the
 * getters do not check that both headers exist together.
 */
inline val Activity.tv_tab1: MediumBoldTextView
    get() = (this as ViewFinder).tv_tab1

inline val Fragment.tv_tab1: MediumBoldTextView
    get() = (this as ViewFinder).tv_tab1

inline val Activity.tv_tab2: MediumBoldTextView
    get() = (this as ViewFinder).tv_tab2

inline val Fragment.tv_tab2: MediumBoldTextView
    get() = (this as ViewFinder).tv_tab2

inline val Activity.v_tab1: BLView
    get() = (this as ViewFinder).v_tab1

inline val Fragment.v_tab1: BLView
    get() = (this as ViewFinder).v_tab1

inline val Activity.v_tab2: BLView
    get() = (this as ViewFinder).v_tab2

inline val Fragment.v_tab2: BLView
    get() = (this as ViewFinder).v_tab2

/**
 * Within the same screen, this pager is looked up by R.id.viewPager, so the pages and the two tab
 * headers share one host layout.
 */
inline val Activity.viewPager: ViewPager2
    get() = (this as ViewFinder).viewPager

inline val Fragment.viewPager: ViewPager2
    get() = (this as ViewFinder).viewPager

inline val Activity.btn_add_wechat: BLTextView
    get() = (this as ViewFinder).btn_add_wechat

inline val Fragment.btn_add_wechat: BLTextView
    get() = (this as ViewFinder).btn_add_wechat

inline val Activity.btn_complete_info: IconTextView
    get() = (this as ViewFinder).btn_complete_info

inline val Fragment.btn_complete_info: IconTextView
    get() = (this as ViewFinder).btn_complete_info

inline val Activity.btn_itinerary_list: IconTextView
    get() = (this as ViewFinder).btn_itinerary_list

inline val Fragment.btn_itinerary_list: IconTextView
    get() = (this as ViewFinder).btn_itinerary_list

inline val Activity.btn_rules: BLTextView
    get() = (this as ViewFinder).btn_rules

inline val Fragment.btn_rules: BLTextView
    get() = (this as ViewFinder).btn_rules

inline val Activity.iv_bg_top: ImageView
    get() = (this as ViewFinder).iv_bg_top

inline val Fragment.iv_bg_top: ImageView
    get() = (this as ViewFinder).iv_bg_top

inline val Activity.ll_card: BLLinearLayout
    get() = (this as ViewFinder).ll_card

inline val Fragment.ll_card: BLLinearLayout
    get() = (this as ViewFinder).ll_card

inline val Activity.ll_tab1: LinearLayoutCompat
    get() = (this as ViewFinder).ll_tab1

inline val Fragment.ll_tab1: LinearLayoutCompat
    get() = (this as ViewFinder).ll_tab1

inline val Activity.ll_tab2: LinearLayoutCompat
    get() = (this as ViewFinder).ll_tab2

inline val Fragment.ll_tab2: LinearLayoutCompat
    get() = (this as ViewFinder).ll_tab2

/**
 * Members are inline, so callers get the cast and lookup copied in place; changing a getter body
 * requires recompiling the callers.
 */
inline val Activity.ll_tags: LinearLayout
    get() = (this as ViewFinder).ll_tags

inline val Fragment.ll_tags: LinearLayout
    get() = (this as ViewFinder).ll_tags

/**
 * The ViewFinder getters do the real lookup; the Activity and Fragment getters only cast and
 * forward here, so each type must match the view declared under that id in the layout.
 */
inline val ViewFinder.ll_tags: LinearLayout
    get() = findView(this, R.id.ll_tags)

/**
 * Each access calls findView again with no caching, so repeated reads inside a loop or a scroll
 * callback repeat the lookup.
 */
inline val ViewFinder.nsv: BltNestedScrollView
    get() = findView(this, R.id.nsv)

inline val ViewFinder.toolbar: BltToolbar
    get() = findView(this, R.id.toolbar)

inline val ViewFinder.tv_tab1: MediumBoldTextView
    get() = findView(this, R.id.tv_tab1)

inline val ViewFinder.tv_tab2: MediumBoldTextView
    get() = findView(this, R.id.tv_tab2)

inline val ViewFinder.v_tab1: BLView
    get() = findView(this, R.id.v_tab1)

inline val ViewFinder.v_tab2: BLView
    get() = findView(this, R.id.v_tab2)

inline val ViewFinder.viewPager: ViewPager2
    get() = findView(this, R.id.viewPager)

inline val ViewFinder.btn_add_wechat: BLTextView
    get() = findView(this, R.id.btn_add_wechat)

inline val ViewFinder.btn_complete_info: IconTextView
    get() = findView(this, R.id.btn_complete_info)

inline val ViewFinder.btn_itinerary_list: IconTextView
    get() = findView(this, R.id.btn_itinerary_list)

inline val ViewFinder.btn_rules: BLTextView
    get() = findView(this, R.id.btn_rules)

inline val ViewFinder.iv_bg_top: ImageView
    get() = findView(this, R.id.iv_bg_top)

inline val ViewFinder.ll_card: BLLinearLayout
    get() = findView(this, R.id.ll_card)

inline val ViewFinder.ll_tab1: LinearLayoutCompat
    get() = findView(this, R.id.ll_tab1)

inline val ViewFinder.ll_tab2: LinearLayoutCompat
    get() = findView(this, R.id.ll_tab2)
