package app.ui.chat

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R
import com.gardevik.tourists.view.InvisibleLinearLayout

/**
 * Every id here has three forms: ViewFinder, Activity and Fragment. Adding or renaming one means
 * changing all three, or some hosts lose access.
 */
inline val ViewFinder.rc_voice_toggle: ImageView get() = findView(R.id.rc_voice_toggle)

/**
 * The Activity and Fragment forms cast to ViewFinder without a check and throw ClassCastException
 * if the host does not implement it.
 */
inline val Activity.rc_voice_toggle: ImageView get() = (this as ViewFinder).run { findView(R.id.rc_voice_toggle) }

inline val Fragment.rc_voice_toggle: ImageView get() = (this as ViewFinder).run { findView(R.id.rc_voice_toggle) }

inline val ViewFinder.rvCommonPhrases: RecyclerView get() = findView(R.id.rvCommonPhrases)

inline val Activity.rvCommonPhrases: RecyclerView get() = (this as ViewFinder).run { findView(R.id.rvCommonPhrases) }

inline val Fragment.rvCommonPhrases: RecyclerView get() = (this as ViewFinder).run { findView(R.id.rvCommonPhrases) }

inline val ViewFinder.ext_common_phrases: TextView get() = findView(R.id.ext_common_phrases)

inline val Activity.ext_common_phrases: TextView get() = (this as ViewFinder).run { findView(R.id.ext_common_phrases) }

inline val Fragment.ext_common_phrases: TextView get() = (this as ViewFinder).run { findView(R.id.ext_common_phrases) }

inline val ViewFinder.ext_main_bar: LinearLayout get() = findView(R.id.ext_main_bar)

inline val Activity.ext_main_bar: LinearLayout get() = (this as ViewFinder).run { findView(R.id.ext_main_bar) }

inline val Fragment.ext_main_bar: LinearLayout get() = (this as ViewFinder).run { findView(R.id.ext_main_bar) }

/**
 * Typed as FrameLayout; changing the tag for this id in the layout means changing it in all three
 * forms here.
 */
inline val ViewFinder.rc_container_layout: FrameLayout get() = findView(R.id.rc_container_layout)

inline val Activity.rc_container_layout: FrameLayout get() = (this as ViewFinder).run { findView(R.id.rc_container_layout) }

inline val Fragment.rc_container_layout: FrameLayout get() = (this as ViewFinder).run { findView(R.id.rc_container_layout) }

/**
 * Declared as plain View, so callers get only View members without casting.
 */
inline val ViewFinder.rc_divider: View get() = findView(R.id.rc_divider)

inline val Activity.rc_divider: View get() = (this as ViewFinder).run { findView(R.id.rc_divider) }

inline val Fragment.rc_divider: View get() = (this as ViewFinder).run { findView(R.id.rc_divider) }

inline val ViewFinder.rc_plugin_layout: LinearLayout get() = findView(R.id.rc_plugin_layout)

inline val Activity.rc_plugin_layout: LinearLayout get() = (this as ViewFinder).run { findView(R.id.rc_plugin_layout) }

inline val Fragment.rc_plugin_layout: LinearLayout get() = (this as ViewFinder).run { findView(R.id.rc_plugin_layout) }

inline val ViewFinder.rc_plugin_toggle: ImageView get() = findView(R.id.rc_plugin_toggle)

inline val Activity.rc_plugin_toggle: ImageView get() = (this as ViewFinder).run { findView(R.id.rc_plugin_toggle) }

inline val Fragment.rc_plugin_toggle: ImageView get() = (this as ViewFinder).run { findView(R.id.rc_plugin_toggle) }

inline val ViewFinder.rc_switch_divider: View get() = findView(R.id.rc_switch_divider)

inline val Activity.rc_switch_divider: View get() = (this as ViewFinder).run { findView(R.id.rc_switch_divider) }

inline val Fragment.rc_switch_divider: View get() = (this as ViewFinder).run { findView(R.id.rc_switch_divider) }

/**
 * Uses the app's own InvisibleLinearLayout. A layout that uses a plain LinearLayout for this id
 * would not match this declared type.
 */
inline val ViewFinder.rc_switch_layout: InvisibleLinearLayout get() = findView(R.id.rc_switch_layout)

inline val Activity.rc_switch_layout: InvisibleLinearLayout get() = (this as ViewFinder).run { findView(R.id.rc_switch_layout) }

inline val Fragment.rc_switch_layout: InvisibleLinearLayout get() = (this as ViewFinder).run { findView(R.id.rc_switch_layout) }

/**
 * Kept as ImageView like the other toggles; the layout must use a matching view class for this id.
 */
inline val ViewFinder.rc_switch_to_menu: ImageView get() = findView(R.id.rc_switch_to_menu)

inline val Activity.rc_switch_to_menu: ImageView get() = (this as ViewFinder).run { findView(R.id.rc_switch_to_menu) }

inline val Fragment.rc_switch_to_menu: ImageView get() = (this as ViewFinder).run { findView(R.id.rc_switch_to_menu) }
