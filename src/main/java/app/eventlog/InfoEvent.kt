package app.eventlog

/**
 * Filtered by LogLevel INFO bit in EventLog.getLogs.
 */
class InfoEvent(private val event:String):LogEvent {
    fun getEvent() = event
}
