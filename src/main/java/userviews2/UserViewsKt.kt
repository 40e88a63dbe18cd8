package userviews2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.user.R

/**
 * This text1 uses the user module's R. ixtetix declares a property with the same name, so the
 * import decides which id is looked up.
 */
public val Activity.text1: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.text1)

public val Fragment.text1: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.text1)

public val ViewFinder.text1: BLTextView
  inline get() = findViewById(this, R.id.text1)
