package app.home.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Adds an [initializer] for the specified class [VM].
 *
 * @param VM the type of the [ViewModel].
 * @param initializer a lambda expression to create a new [ViewModel] using [CreationExtras].
 */
inline fun <reified VM : ViewModel> ViewModelFactoryBuilder.addInitializer(
    noinline initializer: (extras: CreationExtras) -> VM
) {
    // Reified VM takes the class key from the lambda's return type, so callers pass no KClass.
    addInitializer(VM::class, initializer)
}

/**
 * Creates a [ViewModelProvider.Factory] with the defined initializers.
 *
 * @return a newly created factory.
 */
fun viewModelFactory(builder: ViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory =
    ViewModelFactoryBuilder().apply(builder).build()
