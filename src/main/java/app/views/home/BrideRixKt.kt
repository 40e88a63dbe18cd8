package app.views.home

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder

/**
 * Every getter in this file follows one pattern: cast the receiver to ViewFinder, then look up a
 * fixed id. A host that does not implement ViewFinder throws ClassCastException on the first call.
 */
fun  Activity.getClTopCard():     androidx.constraintlayout.widget.ConstraintLayout{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.cl_top_card)}
/**
 * The Fragment is the finder and the host at once, so the lookup depends on how that Fragment
 * implements findView, not on its parent Activity.
 */
fun  Fragment.getClTopCard():     androidx.constraintlayout.widget.ConstraintLayout{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.cl_top_card)}
/**
 * The declared return type is not nullable, so callers get no null check here. If the id is
 * missing from the host's layout, the outcome rests with findView.
 */
fun ViewFinder.getClTopCard():     androidx.constraintlayout.widget.ConstraintLayout{return findView(this,com.gardevik.tourists.R.id.cl_top_card)}
fun  Activity.getIvTopImg():     android.widget.ImageView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.ivTopImg)}
fun  Fragment.getIvTopImg():     android.widget.ImageView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.ivTopImg)}
fun ViewFinder.getIvTopImg():     android.widget.ImageView{return findView(this,com.gardevik.tourists.R.id.ivTopImg)}
/**
 * The layout view for this id must really be a BLLinearLayout. Changing the widget type in the
 * layout without changing this return type would break the cast inside findView.
 */
fun  Activity.getLlSearch():     com.noober.background.view.BLLinearLayout{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.llSearch)}
fun  Fragment.getLlSearch():     com.noober.background.view.BLLinearLayout{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.llSearch)}
fun ViewFinder.getLlSearch():     com.noober.background.view.BLLinearLayout{return findView(this,com.gardevik.tourists.R.id.llSearch)}
fun  Activity.getTvMobile():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvMobile)}
fun  Fragment.getTvMobile():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvMobile)}
fun ViewFinder.getTvMobile():     android.widget.TextView{return findView(this,com.gardevik.tourists.R.id.tvMobile)}
fun  Activity.getTvStartSearch():     com.noober.background.view.BLTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvStartSearch)}
fun  Fragment.getTvStartSearch():     com.noober.background.view.BLTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvStartSearch)}
fun ViewFinder.getTvStartSearch():     com.noober.background.view.BLTextView{return findView(this,com.gardevik.tourists.R.id.tvStartSearch)}
/**
 * The three tab getters share one widget type. If the layout makes any tab a different class, only
 * that getter's return type needs changing.
 */
fun  Activity.getTvTab1():     com.gardevik.base.widget.MediumBoldTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvTab1)}
fun  Fragment.getTvTab1():     com.gardevik.base.widget.MediumBoldTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvTab1)}
fun ViewFinder.getTvTab1():     com.gardevik.base.widget.MediumBoldTextView{return findView(this,com.gardevik.tourists.R.id.tvTab1)}
fun  Activity.getTvTab2():     com.gardevik.base.widget.MediumBoldTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvTab2)}
fun  Fragment.getTvTab2():     com.gardevik.base.widget.MediumBoldTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvTab2)}
fun ViewFinder.getTvTab2():     com.gardevik.base.widget.MediumBoldTextView{return findView(this,com.gardevik.tourists.R.id.tvTab2)}
fun  Activity.getTvTab3():     com.gardevik.base.widget.MediumBoldTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvTab3)}
fun  Fragment.getTvTab3():     com.gardevik.base.widget.MediumBoldTextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvTab3)}
fun ViewFinder.getTvTab3():     com.gardevik.base.widget.MediumBoldTextView{return findView(this,com.gardevik.tourists.R.id.tvTab3)}
/**
 * The viewTab ids follow the same numbering as tvTab, so tab 1 pairs with viewTab1 and so on. That
 * pairing exists only in the names; nothing here links them.
 */
fun  Activity.getViewTab1():     com.noober.background.view.BLView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.viewTab1)}
fun  Fragment.getViewTab1():     com.noober.background.view.BLView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.viewTab1)}
fun ViewFinder.getViewTab1():     com.noober.background.view.BLView{return findView(this,com.gardevik.tourists.R.id.viewTab1)}
fun  Activity.getViewTab2():     com.noober.background.view.BLView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.viewTab2)}
fun  Fragment.getViewTab2():     com.noober.background.view.BLView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.viewTab2)}
fun ViewFinder.getViewTab2():     com.noober.background.view.BLView{return findView(this,com.gardevik.tourists.R.id.viewTab2)}
fun  Activity.getViewTab3():     com.noober.background.view.BLView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.viewTab3)}
fun  Fragment.getViewTab3():     com.noober.background.view.BLView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.viewTab3)}
fun ViewFinder.getViewTab3():     com.noober.background.view.BLView{return findView(this,com.gardevik.tourists.R.id.viewTab3)}
