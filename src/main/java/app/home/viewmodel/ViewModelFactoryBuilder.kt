package app.home.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelFactoryDsl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Receiver scope for [viewModelFactory].
 */
@ViewModelFactoryDsl
class ViewModelFactoryBuilder {
    /**
     * Kept in insertion order. Several entries for one class are allowed, and the built factory
     * uses the last one added.
     */
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Defines an [initializer] for the specified [clazz].
     *
     * @param clazz the [KClass] of the [ViewModel] created by the [initializer].
     * @param initializer a lambda expression to create a new [ViewModel] using [CreationExtras].
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (extras: CreationExtras) -> T
    ) {
        // Stores the Java Class because the factory compares it by equality with the Class passed
        // to create.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    /**
     * Creates the [ViewModelProvider.Factory] with the defined initializer.
     * @return a newly created factory.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())
}
