package app.api

object BadgeCountManager {
    /**
     * Negative values are stored as 0. Setting the current value notifies no one.
     */
    var firstCount: Int = 0
        set(value) {
            if (field == value) return
            field = if (value >= 0) value else 0
            // Listeners get getTotalCount(), not this one count.
            notifyCountChanged(getTotalCount())
        }

    var secondCount: Int = 0
        set(value) {
            if (field == value) return
            field = if (value >= 0) value else 0
            notifyCountChanged(getTotalCount())
        }

    private val listeners: MutableList<CountListener> = ArrayList()

    fun notifyCountChanged(total: Int) {
        for (listener in listeners) {
            listener.onCountChanged(total)
        }
    }

    /**
     * Listeners are not de-duplicated: adding the same one twice makes it fire twice.
     */
    fun addListener(listener: CountListener, shouldNotify: Boolean = true) {
        listeners.add(listener)
        if (shouldNotify) {
            // It gets the current sum right away, e.g. 2 + 3 gives 5.
            listener.onCountChanged(getTotalCount())
        }
    }

    fun getTotalCount(): Int {
        return firstCount + secondCount
    }

    fun removeListener(listener: CountListener) {
        listeners.remove(listener)
    }

    interface CountListener {
        fun onCountChanged(count: Int)
    }
}
