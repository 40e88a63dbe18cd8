package ixtetix

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * This text1 resolves through the tourists module's R, and userviews2 defines one with the same
 * name. Pick the import to match the layout.
 */
public val Activity.text1: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.text1)

public val Fragment.text1: BLTextView
  inline get() = (this as ViewFinder).findViewById(this, R.id.text1)

public val ViewFinder.text1: BLTextView
  inline get() = findViewById(this, R.id.text1)
