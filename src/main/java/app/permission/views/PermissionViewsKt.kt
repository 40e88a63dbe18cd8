package app.permission.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.user.R

/**
 * Each getter searches this view and its descendants by id and returns null when no view with that
 * id is found.
 */
fun View.getTvPermissionRule():TextView? = findViewById<TextView>(R.id.tv_permission_rule)

fun View.getTvPermissionContent():TextView? = findViewById<TextView>(R.id.tv_permission_content)

fun View.getIvRightArrow():ImageView? = findViewById<ImageView>(R.id.iv_right_arrow)

fun View.getTvSeePermission():TextView? = findViewById<TextView>(R.id.tv_see_permission)

fun View.getTvToSetting():TextView? = findViewById<TextView>(R.id.tv_to_setting)

fun View.getDivider():View? = findViewById<View>(R.id.divider)
