package app.eventlog

/**
 * Filtered by LogLevel DEBUG bit in EventLog.getLogs.
 */
class DebugEvent(private val event:String):LogEvent {
    fun getEvent() = event
}
