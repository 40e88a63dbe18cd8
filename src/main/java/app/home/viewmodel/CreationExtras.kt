package app.home.viewmodel

/**
 * Extras are a bag of data that [ViewModelProvider.Factory] implementations can use to create
 * a [ViewModel].
 */
abstract class CreationExtras  {
    /**
     * Key that allows [ViewModelProvider.Factory] implementations access data from extras.
     * @param T type of value
     */
    interface Key<T>

    /**
     * Get a value for the [key]
     * @param key of your value
     * @return value associated with the key or null
     */
    abstract fun <T> get(key: CreationExtras.Key<T>): T?
    val extras = mutableMapOf<Key<*>, Any?>()


    /**
     * This is the default source for MutableCreationExtras. Its get always returns null, whatever
     * the extras map holds.
     */
    object Empty : CreationExtras() {
        override fun <T> get(key: CreationExtras.Key<T>): T? = null
    }
}
