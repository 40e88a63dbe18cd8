package viewfinder

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The Activity and Fragment getters cast the receiver to ViewFinder, so calling them on a host
 * that does not implement ViewFinder throws ClassCastException. The "as BltTextView?" cast lets a
 * null from findView pass through. It throws ClassCastException if the view under this id has a
 * different class. The same rules hold for every typed getter in this file. Being inline, each
 * getter's body is expanded at the call site, so every access calls findView again. Keep the
 * result in a local when it is used several times.
 */
inline val Activity.tvConfirm
  get() = (this as ViewFinder).findView(this,R.id.tvConfirm) as BltTextView?

inline val Fragment.tvConfirm
  get() = (this as ViewFinder).findView(this,R.id.tvConfirm) as BltTextView?

inline val ViewFinder.tvConfirm
  get() = findView(this,R.id.tvConfirm) as BltTextView?

inline val Activity.tvCreateHouse
  get() = (this as ViewFinder).findView(this,R.id.tvCreateHouse) as BLTextView?

inline val Fragment.tvCreateHouse
  get() = (this as ViewFinder).findView(this,R.id.tvCreateHouse) as BLTextView?

inline val ViewFinder.tvCreateHouse
  get() = findView(this,R.id.tvCreateHouse) as BLTextView?

inline val Activity.tvHaryWay
  get() = (this as ViewFinder).findView(this,R.id.tvHaryWay) as TextView?

inline val Fragment.tvHaryWay
  get() = (this as ViewFinder).findView(this,R.id.tvHaryWay) as TextView?

inline val ViewFinder.tvHaryWay
  get() = findView(this,R.id.tvHaryWay) as TextView?

inline val Activity.tvHaryWayTitle
  get() = (this as ViewFinder).findView(this,R.id.tvHaryWayTitle) as TextView?

inline val Fragment.tvHaryWayTitle
  get() = (this as ViewFinder).findView(this,R.id.tvHaryWayTitle) as TextView?

inline val ViewFinder.tvHaryWayTitle
  get() = findView(this,R.id.tvHaryWayTitle) as TextView?

inline val Activity.tvHouseTitle
  get() = (this as ViewFinder).findView(this,R.id.tvHouseTitle) as MediumBoldTextView?

inline val Fragment.tvHouseTitle
  get() = (this as ViewFinder).findView(this,R.id.tvHouseTitle) as MediumBoldTextView?

inline val ViewFinder.tvHouseTitle
  get() = findView(this,R.id.tvHouseTitle) as MediumBoldTextView?

inline val Activity.tvPageTitle
  get() = (this as ViewFinder).findView(this,R.id.tvPageTitle) as MediumBoldTextView?

inline val Fragment.tvPageTitle
  get() = (this as ViewFinder).findView(this,R.id.tvPageTitle) as MediumBoldTextView?

inline val ViewFinder.tvPageTitle
  get() = findView(this,R.id.tvPageTitle) as MediumBoldTextView?

inline val Activity.tvPerMoney
  get() = (this as ViewFinder).findView(this,R.id.tvPerMoney) as TextView?

inline val Fragment.tvPerMoney
  get() = (this as ViewFinder).findView(this,R.id.tvPerMoney) as TextView?

inline val ViewFinder.tvPerMoney
  get() = findView(this,R.id.tvPerMoney) as TextView?

inline val Activity.tvRent
  get() = (this as ViewFinder).findView(this,R.id.tvRent) as TextView?

inline val Fragment.tvRent
  get() = (this as ViewFinder).findView(this,R.id.tvRent) as TextView?

inline val ViewFinder.tvRent
  get() = findView(this,R.id.tvRent) as TextView?

inline val Activity.tvRentTitle
  get() = (this as ViewFinder).findView(this,R.id.tvRentTitle) as TextView?

inline val Fragment.tvRentTitle
  get() = (this as ViewFinder).findView(this,R.id.tvRentTitle) as TextView?

inline val ViewFinder.tvRentTitle
  get() = findView(this,R.id.tvRentTitle) as TextView?

inline val Activity.barrier1
  get() = (this as ViewFinder).findView(this,R.id.barrier1) as Barrier?

inline val Fragment.barrier1
  get() = (this as ViewFinder).findView(this,R.id.barrier1) as Barrier?

inline val ViewFinder.barrier1
  get() = findView(this,R.id.barrier1) as Barrier?

inline val Activity.tvSubdistrict
  get() = (this as ViewFinder).findView(this,R.id.tvSubdistrict) as TextView?

inline val Fragment.tvSubdistrict
  get() = (this as ViewFinder).findView(this,R.id.tvSubdistrict) as TextView?

inline val ViewFinder.tvSubdistrict
  get() = findView(this,R.id.tvSubdistrict) as TextView?

inline val Activity.clToolbar
  get() = (this as ViewFinder).findView(this,R.id.clToolbar) as ConstraintLayout?

inline val Fragment.clToolbar
  get() = (this as ViewFinder).findView(this,R.id.clToolbar) as ConstraintLayout?

inline val ViewFinder.clToolbar
  get() = findView(this,R.id.clToolbar) as ConstraintLayout?

inline val Activity.tvSubdistrictTitle
  get() = (this as ViewFinder).findView(this,R.id.tvSubdistrictTitle) as TextView?

inline val Fragment.tvSubdistrictTitle
  get() = (this as ViewFinder).findView(this,R.id.tvSubdistrictTitle) as TextView?

inline val ViewFinder.tvSubdistrictTitle
  get() = findView(this,R.id.tvSubdistrictTitle) as TextView?

inline val Activity.flBottom
  get() = (this as ViewFinder).findView(this,R.id.flBottom) as FrameLayout?

inline val Fragment.flBottom
  get() = (this as ViewFinder).findView(this,R.id.flBottom) as FrameLayout?

inline val ViewFinder.flBottom
  get() = findView(this,R.id.flBottom) as FrameLayout?

inline val Activity.tvTitle
  get() = (this as ViewFinder).findView(this,R.id.tvTitle) as MediumBoldTextView?

inline val Fragment.tvTitle
  get() = (this as ViewFinder).findView(this,R.id.tvTitle) as MediumBoldTextView?

inline val ViewFinder.tvTitle
  get() = findView(this,R.id.tvTitle) as MediumBoldTextView?

inline val Activity.guideline
  get() = (this as ViewFinder).findView(this,R.id.guideline) as Guideline?

inline val Fragment.guideline
  get() = (this as ViewFinder).findView(this,R.id.guideline) as Guideline?

inline val ViewFinder.guideline
  get() = findView(this,R.id.guideline) as Guideline?

inline val Activity.viewDivider
  get() = (this as ViewFinder).findView<android.view.View>(this,R.id.viewDivider)

/**
 * There is no cast here, so the result keeps whatever type findView declares. Callers that need a
 * concrete View subclass must cast it themselves. The host must still implement ViewFinder, or the
 * cast to ViewFinder throws.
 */
inline val Fragment.viewDivider
  get() = (this as ViewFinder).findView<android.view.View>(this,R.id.viewDivider)

/**
 * The ViewFinder receiver needs no host cast, so this getter cannot fail on the receiver's type.
 * It also has no check on the view's class, unlike the typed getters around it.
 */
inline val ViewFinder.viewDivider
  get() = findView<android.view.View>(this,R.id.viewDivider)

/**
 * The cast targets AppCompatImageView, not ImageView. A plain ImageView under ivBack would throw
 * ClassCastException here, while any subclass of AppCompatImageView is accepted.
 */
inline val Activity.ivBack
  get() = (this as ViewFinder).findView(this,R.id.ivBack) as AppCompatImageView?

inline val Fragment.ivBack
  get() = (this as ViewFinder).findView(this,R.id.ivBack) as AppCompatImageView?

inline val ViewFinder.ivBack
  get() = findView(this,R.id.ivBack) as AppCompatImageView?

inline val Activity.viewDivider1
  get() = (this as ViewFinder).findView<android.view.View>(this,R.id.viewDivider1)

/**
 * Like viewDivider, this returns findView's result uncast. Only the host cast to ViewFinder can
 * throw.
 */
inline val Fragment.viewDivider1
  get() = (this as ViewFinder).findView<android.view.View>(this,R.id.viewDivider1)

/**
 * There is no cast on the host or on the result. The caller decides how to treat the returned view
 * and handles its null case.
 */
inline val ViewFinder.viewDivider1
  get() = findView<android.view.View>(this,R.id.viewDivider1)

/**
 * The cast targets BLLinearLayout, so a plain LinearLayout with this id throws ClassCastException.
 * A missing view still yields null, so callers must handle null separately from a wrong type.
 */
inline val Activity.llPerMoney
  get() = (this as ViewFinder).findView(this,R.id.llPerMoney) as BLLinearLayout?

inline val Fragment.llPerMoney
  get() = (this as ViewFinder).findView(this,R.id.llPerMoney) as BLLinearLayout?

inline val ViewFinder.llPerMoney
  get() = findView(this,R.id.llPerMoney) as BLLinearLayout?

inline val Activity.rvHouse
  get() = (this as ViewFinder).findView(this,R.id.rvHouse) as RecyclerView?

inline val Fragment.rvHouse
  get() = (this as ViewFinder).findView(this,R.id.rvHouse) as RecyclerView?

inline val ViewFinder.rvHouse
  get() = findView(this,R.id.rvHouse) as RecyclerView?

inline val Activity.tvArea
  get() = (this as ViewFinder).findView(this,R.id.tvArea) as TextView?

inline val Fragment.tvArea
  get() = (this as ViewFinder).findView(this,R.id.tvArea) as TextView?

inline val ViewFinder.tvArea
  get() = findView(this,R.id.tvArea) as TextView?

inline val Activity.tvAreaTitle
  get() = (this as ViewFinder).findView(this,R.id.tvAreaTitle) as TextView?

inline val Fragment.tvAreaTitle
  get() = (this as ViewFinder).findView(this,R.id.tvAreaTitle) as TextView?

inline val ViewFinder.tvAreaTitle
  get() = findView(this,R.id.tvAreaTitle) as TextView?
