package homemodule.ui.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Same-named extensions such as toolBar and tvTips also exist in other packages, so the import
 * decides which R.id is looked up.
 */
val View.toolBar: BltToolbar?
    get() = findViewById(R.id.toolBar)

val View.tvTitle: TextView?
    get() = findViewById(R.id.tvTitle)

val View.tvDescOne: TextView?
    get() = findViewById(R.id.tvDescOne)

val View.tvDescTwo: TextView?
    get() = findViewById(R.id.tvDescTwo)

val View.btTask: BLTextView?
    get() = findViewById(R.id.btTask)

val View.btTaskAdd: BLTextView?
    get() = findViewById(R.id.btTaskAdd)

val View.btTaskAddHouse: BLTextView?
    get() = findViewById(R.id.btTaskAddHouse)

val View.tvTips: TextView?
    get() = findViewById(R.id.tvTips)

/**
 * Lookups repeat on every access; cache the view in a local inside loops or adapter binding.
 */
val View.ccFreeLayout: ConstraintLayout?
    get() = findViewById(R.id.ccFreeLayout)

val View.llModule: BLLinearLayout?
    get() = findViewById(R.id.llModule)

/**
 * The two and three variants are separate ids, and each returns null on its own when missing from
 * the layout.
 */
val View.iv_join_elvalio_free: ImageView?
    get() = findViewById(R.id.iv_join_elvalio_free)

val View.tvTitle_two: TextView?
    get() = findViewById(R.id.tvTitle_two)

val View.tvTips_two: TextView?
    get() = findViewById(R.id.tvTips_two)

val View.iv_join_elvalio_free_two: ImageView?
    get() = findViewById(R.id.iv_join_elvalio_free_two)

val View.tvTitle_three: TextView?
    get() = findViewById(R.id.tvTitle_three)

val View.tvTips_three: TextView?
    get() = findViewById(R.id.tvTips_three)

val View.iv_join_elvalio_free_three: ImageView?
    get() = findViewById(R.id.iv_join_elvalio_free_three)

/**
 * The declared ImageView type is not verified and throws ClassCastException if the layout differs.
 */
val View.iv_backgroud: ImageView?
    get() = findViewById(R.id.iv_backgroud)
