package app.account.view

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

// Views are resolved through the host's ViewFinder lookup; activities and fragments act as their own host.

val Activity.llPrivateAgreement: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llPrivateAgreement) as LinearLayout }

/**
 * The Fragment is cast to ViewFinder unchecked, so a Fragment that does not implement it throws
 * ClassCastException on first access.
 */
val Fragment.llPrivateAgreement: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llPrivateAgreement) as LinearLayout }

/**
 * The ViewFinder form passes the receiver as both host and lookup owner, matching what the
 * Activity and Fragment forms pass after their cast.
 */
val ViewFinder.llPrivateAgreement: LinearLayout get() { return find(this, R.id.llPrivateAgreement) as LinearLayout }

val Activity.llPrivateService: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llPrivateService) as LinearLayout }

val Fragment.llPrivateService: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llPrivateService) as LinearLayout }

val ViewFinder.llPrivateService: LinearLayout get() { return find(this, R.id.llPrivateService) as LinearLayout }

val Activity.llPrivateSetting: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llPrivateSetting) as LinearLayout }

val Fragment.llPrivateSetting: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llPrivateSetting) as LinearLayout }

val ViewFinder.llPrivateSetting: LinearLayout get() { return find(this, R.id.llPrivateSetting) as LinearLayout }

val Activity.llUserAccount: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llUserAccount) as LinearLayout }

val Fragment.llUserAccount: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llUserAccount) as LinearLayout }

val ViewFinder.llUserAccount: LinearLayout get() { return find(this, R.id.llUserAccount) as LinearLayout }

val Activity.llUserService: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llUserService) as LinearLayout }

val Fragment.llUserService: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llUserService) as LinearLayout }

val ViewFinder.llUserService: LinearLayout get() { return find(this, R.id.llUserService) as LinearLayout }

val Activity.llVersion: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llVersion) as LinearLayout }

val Fragment.llVersion: LinearLayout get() { val host = this as ViewFinder; return host.find(host, R.id.llVersion) as LinearLayout }

val ViewFinder.llVersion: LinearLayout get() { return find(this, R.id.llVersion) as LinearLayout }

/**
 * tool_bar shares its name and receivers with the one in app.tourist.view, so a file that imports
 * both packages needs an alias or a qualified import to resolve it.
 */
val Activity.tool_bar: BltToolbar get() { val host = this as ViewFinder; return host.find(host, R.id.tool_bar) as BltToolbar }

val Fragment.tool_bar: BltToolbar get() { val host = this as ViewFinder; return host.find(host, R.id.tool_bar) as BltToolbar }

val ViewFinder.tool_bar: BltToolbar get() { return find(this, R.id.tool_bar) as BltToolbar }

/**
 * Each access calls find again; the view is not kept, so repeated use in a hot path is better read
 * once into a local.
 */
val Activity.tvVersion: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tvVersion) as TextView }

val Fragment.tvVersion: TextView get() { val host = this as ViewFinder; return host.find(host, R.id.tvVersion) as TextView }

val ViewFinder.tvVersion: TextView get() { return find(this, R.id.tvVersion) as TextView }
