package milatia

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The ids here come from the homemodule R, not the tourists one. Importing the wrong package
 * resolves to a different id even when the name is the same.
 */
public val Activity.cl_house_msg: ConstraintLayout
  inline get() = (this as ViewFinder).findViewById(this, R.id.cl_house_msg)

/**
 * A Fragment getter throws ClassCastException if the fragment does not implement ViewFinder. Each
 * read does the lookup again.
 */
public val Fragment.cl_house_msg: ConstraintLayout
  inline get() = (this as ViewFinder).findViewById(this, R.id.cl_house_msg)

public val ViewFinder.cl_house_msg: ConstraintLayout
  inline get() = findViewById(this, R.id.cl_house_msg)

public val Activity.iv_triangle: ImageView
  inline get() = (this as ViewFinder).findViewById(this, R.id.iv_triangle)

public val Fragment.iv_triangle: ImageView
  inline get() = (this as ViewFinder).findViewById(this, R.id.iv_triangle)

public val ViewFinder.iv_triangle: ImageView
  inline get() = findViewById(this, R.id.iv_triangle)

public val Activity.tv_cnt: TextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_cnt)

public val Fragment.tv_cnt: TextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_cnt)

public val ViewFinder.tv_cnt: TextView
  inline get() = findViewById(this, R.id.tv_cnt)

public val Activity.tv_rent: TextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_rent)

public val Fragment.tv_rent: TextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.tv_rent)

public val ViewFinder.tv_rent: TextView
  inline get() = findViewById(this, R.id.tv_rent)
