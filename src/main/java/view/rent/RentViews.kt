package view.rent

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.NoScrollRecyclerView

/**
 * Ids come from com.gardevik.base.R, so they must exist in that module's resources. The receiver must
 * implement ViewFinder, or the cast throws.
 */
public val Activity.etRentMax: EditText
    get() = (this as ViewFinder).findView(this, R.id.etRentMax) as EditText

public val Fragment.etRentMax: EditText
    get() = (this as ViewFinder).findView(this, R.id.etRentMax) as EditText

fun ViewFinder.etRentMax()= findView(this,R.id.etRentMax) as EditText

/**
 * A type other than EditText under this id makes the cast throw ClassCastException.
 */
public val Activity.etRentMin: EditText
    get() = (this as ViewFinder).findView(this, R.id.etRentMin) as EditText

public val Fragment.etRentMin: EditText
    get() = (this as ViewFinder).findView(this, R.id.etRentMin) as EditText

fun ViewFinder.etRentMin()= findView(this,R.id.etRentMin) as EditText

/**
 * No cast is applied, so any view type under house_rent_cover is accepted. The property name is
 * camelCase, but the resource id is snake_case.
 */
public val Activity.houseRentCover: View
    get() = (this as ViewFinder).findView(this, R.id.house_rent_cover)

public val Fragment.houseRentCover: View
    get() = (this as ViewFinder).findView(this, R.id.house_rent_cover)

fun ViewFinder.houseRentCover()= findView<View>(this,R.id.house_rent_cover)

/**
 * The layout must use NoScrollRecyclerView here; a plain RecyclerView fails the cast.
 */
public val Activity.rvRentList: NoScrollRecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvRentList) as NoScrollRecyclerView

public val Fragment.rvRentList: NoScrollRecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvRentList) as NoScrollRecyclerView

fun ViewFinder.rvRentList()= findView(this,R.id.rvRentList) as NoScrollRecyclerView

/**
 * tvClear and tvConfirm must both be BltTextView, which is a different class from BLTextView.
 */
public val Activity.tvClear: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.tvClear) as BltTextView

public val Fragment.tvClear: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.tvClear) as BltTextView

fun ViewFinder.tvClear()= findView(this,R.id.tvClear) as BltTextView

public val Activity.tvConfirm: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as BltTextView

public val Fragment.tvConfirm: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as BltTextView

fun ViewFinder.tvConfirm()= findView(this,R.id.tvConfirm) as BltTextView

public val Activity.tvRentInterval: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRentInterval) as TextView

public val Fragment.tvRentInterval: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRentInterval) as TextView

fun ViewFinder.tvRentInterval()= findView(this,R.id.tvRentInterval) as TextView

/**
 * Returned as a plain View without a cast, so this access never throws ClassCastException on the
 * result.
 */
public val Activity.viewDivider: View
    get() = (this as ViewFinder).findView(this, R.id.viewDivider)

public val Fragment.viewDivider: View
    get() = (this as ViewFinder).findView(this, R.id.viewDivider)

fun ViewFinder.viewDivider()= findView<View>(this,R.id.viewDivider)
