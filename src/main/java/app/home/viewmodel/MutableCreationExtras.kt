package app.home.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        // Copies the entries once. Later changes to initialExtras are not seen here.
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>) = extras[key] as T?

    operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }
}
