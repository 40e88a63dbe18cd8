package lordador

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * These ids come from the tourists module's R. A host must implement ViewFinder, or the cast fails
 * when the getter is first read.
 */
public val Activity.btn_choose_area: Button
  inline get() = (this as ViewFinder).findViewById(this, R.id.btn_choose_area)

public val Fragment.btn_choose_area: Button
  inline get() = (this as ViewFinder).findViewById(this, R.id.btn_choose_area)

public val ViewFinder.btn_choose_area: Button
  inline get() = findViewById(this, R.id.btn_choose_area)

/**
 * The result is typed as BltTextView from the base widget package, not BLTextView, so the layout
 * must use that class.
 */
public val Activity.tv_tip_one: BltTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_tip_one)

public val Fragment.tv_tip_one: BltTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_tip_one)

public val ViewFinder.tv_tip_one: BltTextView
  inline get() = findViewById(this, R.id.tv_tip_one)

public val Activity.tv_tip_two: BltTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_tip_two)

public val Fragment.tv_tip_two: BltTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_tip_two)

public val ViewFinder.tv_tip_two: BltTextView
  inline get() = findViewById(this, R.id.tv_tip_two)
