package app.eventlog

import app.cache.LruCache
import java.util.WeakHashMap

object EventLog {

    private val cache : LruCache<String,LogEvent>
    private val weakCache = WeakHashMap<String?, LogEvent?>()

    private var cacheSize: Int = 30

    init {
        // Capacity is read once here, so setCacheSize after initialization does not resize the
        // cache.
        cache = LruCache(cacheSize)
        // entries pushed out of the cache stay reachable through the weak map
        cache.setEvictionCallback { key: String?, value: LogEvent?, _: LogEvent? ->
            weakCache[key] = value
        }
    }

    @JvmStatic
    fun getWeakCache() = weakCache

    @JvmStatic
    fun getCacheSize() = cacheSize

    @JvmStatic
    fun setCacheSize(size:Int) {
        cacheSize = size
    }

    private var eventCounter = 0L

    @JvmStatic
    @Synchronized
    fun addEvent(event: LogEvent): LogEvent? {
        // Keys are sequential counter strings "0", "1", ..., which getLogs replays in order.
        return cache.put("${eventCounter++}", event)
    }

    @JvmStatic
    @Synchronized
    fun getLogs(logLevel: LogLevel): List<String> {
        val logs : MutableList<String> = mutableListOf()
        // Inclusive range also probes key eventCounter, which is not yet used and finds nothing.
        for (index in 0 .. eventCounter) {
            var logEvent = cache["$index"]
            if (logEvent == null) {
                // Falls back to evicted entries, which may already be garbage-collected and then
                // are skipped.
                logEvent = weakCache["$index"]
            }
            if (logEvent != null ) {
                logEvent.let {
                    if (it is DebugEvent) {
                        // An event is kept when the filter contains its level bit, e.g.
                        // DEBUG_AND_INFO (0x11) passes DEBUG (0x01) and INFO (0x10).
                        if (logLevel.getValue().and(LogLevel.Companion.getDebug().getValue()) == LogLevel.Companion.getDebug().getValue()) {
                            logs.add(it.getEvent())
                        }
                    } else if (it is InfoEvent) {
                        if (logLevel.getValue().and(LogLevel.Companion.getInfo().getValue()) == LogLevel.Companion.getInfo().getValue()) {
                            logs.add(it.getEvent())
                        }
                    } else if (it is WarnEvent) {
                        if (logLevel.getValue().and(LogLevel.Companion.getWarn().getValue()) == LogLevel.Companion.getWarn().getValue()) {
                            logs.add(it.getEvent())
                        }
                    } else if (it is ErrorEvent) {
                        if (logLevel.getValue().and(LogLevel.Companion.getError().getValue()) == LogLevel.Companion.getError().getValue()) {
                            logs.add(it.getEvent())
                        }
                    } else if (it is TraceEvent) {
                        if (logLevel.getValue().and(LogLevel.Companion.getTrace().getValue()) == LogLevel.Companion.getTrace().getValue()) {
                            logs.add(it.getEvent())
                        }
                    }
                }
            }
        }
        return logs
    }
}
