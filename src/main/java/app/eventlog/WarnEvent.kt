package app.eventlog

/**
 * Filtered by LogLevel WARN bit in EventLog.getLogs.
 */
class WarnEvent(private val event: String) : LogEvent {
    fun getEvent() = event
}
