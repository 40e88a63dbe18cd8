package app.eventlog

/**
 * Filtered by LogLevel ERROR bit in EventLog.getLogs.
 */
class ErrorEvent(private val event:String):LogEvent {
    fun getEvent() = event
}
