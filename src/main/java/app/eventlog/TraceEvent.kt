package app.eventlog

/**
 * Filtered by LogLevel TRACE bit in EventLog.getLogs.
 */
class TraceEvent(private val event:String):LogEvent {
    fun getEvent() = event
}
