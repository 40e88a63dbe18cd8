package app.home.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // A later initializer for the same class replaces an earlier one.
        initializers.forEach {
            // Class equality is exact, so an initializer for a supertype never matches. Every
            // matching initializer is invoked, not only the last.
            if (it.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST") // checked for equality of `clazz` instances
                viewModel = it.initializer(extras) as? T
            }
        }
        // Reached when no initializer's clazz equals modelClass.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
