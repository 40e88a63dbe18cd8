package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Generic initializer that defines a [clazz] (its key) and [initializer] for a specific
 * [ViewModel]
 *
 * @param T the type of [ViewModel] to construct
 * @param clazz the class key
 * @param initializer the lambda expression to create a new [ViewModel] using [CreationExtras]
 */
public class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
