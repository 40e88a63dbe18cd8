package orderviews

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.Space
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The cast throws ClassCastException when the Activity does not implement ViewFinder, so only use
 * these getters on hosts that do. Every access runs a fresh lookup, because the inline getter
 * keeps nothing.
 */
public val Activity.cbCheckBox: CheckBox
  inline get() = (this as ViewFinder).findViewById(this, R.id.cbCheckBox)

/**
 * Same rule as for Activity: a Fragment that is not a ViewFinder fails on the cast at the first
 * access, not when it is built.
 */
public val Fragment.cbCheckBox: CheckBox
  inline get() = (this as ViewFinder).findViewById(this, R.id.cbCheckBox)

/**
 * The receiver is passed both as the finder and as the first argument, next to an id from the
 * tourists module's R.
 */
public val ViewFinder.cbCheckBox: CheckBox
  inline get() = findViewById(this, R.id.cbCheckBox)

public val Activity.rvOrders: RecyclerView
  inline get() = (this as ViewFinder).findViewById(this, R.id.rvOrders)

public val Fragment.rvOrders: RecyclerView
  inline get() = (this as ViewFinder).findViewById(this, R.id.rvOrders)

public val ViewFinder.rvOrders: RecyclerView
  inline get() = findViewById(this, R.id.rvOrders)

public val Activity.spaceButtonEnd: Space
  inline get() = (this as ViewFinder).findViewById(this, R.id.spaceButtonEnd)

public val Fragment.spaceButtonEnd: Space
  inline get() = (this as ViewFinder).findViewById(this, R.id.spaceButtonEnd)

public val ViewFinder.spaceButtonEnd: Space
  inline get() = findViewById(this, R.id.spaceButtonEnd)

/**
 * The declared BLTextView type must match the view in the layout; these getters do no check of
 * their own before handing the result back.
 */
public val Activity.tvGoNextStep: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tvGoNextStep)

public val Fragment.tvGoNextStep: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tvGoNextStep)

public val ViewFinder.tvGoNextStep: BLTextView
  inline get() = findViewById(this, R.id.tvGoNextStep)

public val Activity.tvJoinNowTips: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tvJoinNowTips)

public val Fragment.tvJoinNowTips: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tvJoinNowTips)

public val ViewFinder.tvJoinNowTips: BLTextView
  inline get() = findViewById(this, R.id.tvJoinNowTips)

public val Activity.viewRule: View
  inline get() = (this as ViewFinder).findViewById(this, R.id.viewRule)

public val Fragment.viewRule: View
  inline get() = (this as ViewFinder).findViewById(this, R.id.viewRule)

public val ViewFinder.viewRule: View
  inline get() = findViewById(this, R.id.viewRule)
