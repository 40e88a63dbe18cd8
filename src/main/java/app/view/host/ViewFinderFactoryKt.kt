package app.view.host

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensionsActivity
import com.cytavel.kace.AndroidExtensionsFragment

// Factory
fun createFinder(
  owner: ViewFinder,
  onViewDestroy : () -> Unit,
  onComponentDestroy : () -> Unit
): ViewFinder2 {
  // Only Activity and Fragment owners are supported; any other ViewFinder gets
  // UnsupportedOperationException.
  return when (owner) {
    is Activity -> AndroidExtensionsActivity(owner, onViewDestroy, onComponentDestroy)
    is Fragment -> AndroidExtensionsFragment(owner, onViewDestroy, onComponentDestroy)
    else -> throw UnsupportedOperationException()
  }
}
