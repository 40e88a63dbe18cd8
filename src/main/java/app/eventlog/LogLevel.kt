package app.eventlog

open class LogLevel {

    private var value: Int = 0

    /**
     * Returns a new instance; neither operand is changed.
     */
    fun xor(o: LogLevel): LogLevel = LogLevel().withValue((value.xor(o.value)))

    fun or(o: LogLevel): LogLevel = LogLevel().withValue((value.or(o.value)))

    /**
     * Mutates and returns this instance, so calling it on a shared constant alters that constant
     * for every user.
     */
    fun withValue(value: Int): LogLevel {
        this@LogLevel.value = value
        return this@LogLevel
    }

    fun getValue():Int {
        return value
    }

    companion object {
        /**
         * One bit per level, four bits apart: DEBUG bit 0, INFO 4, WARN 12, ERROR 16, TRACE 20.
         */
        private val NONE = LogLevel().withValue(0b000000000000000000000000)
        private val DEBUG = LogLevel().withValue(0b000000000000000000000001)
        private val INFO = LogLevel().withValue(0b000000000000000000010000)
        /**
         * DEBUG or INFO, 0x11.
         */
        private val DEBUG_AND_INFO = LogLevel().withValue(0b000000000000000000010001)
        private val WARN = LogLevel().withValue(0b000000000001000000000000)
        private val ERROR = LogLevel().withValue(0b000000010000000000000000)
        private val TRACE = LogLevel().withValue(0b000100000000000000000000)
        /**
         * Union of all five level bits, 0x111011; bit 8 is set too, though no level uses it.
         */
        private val ALL = LogLevel().withValue(0b000100010001000100010001)

        fun getWarn(): LogLevel {
            return WARN
        }
        fun getDebug(): LogLevel {
            return DEBUG;
        }
        fun getError(): LogLevel {
            return ERROR;
        }
        fun getAll(): LogLevel {
            return ALL;
        }
        fun getTrace(): LogLevel {
            return TRACE;
        }
        fun getInfo(): LogLevel {
            return INFO;
        }
        fun getNone(): LogLevel {
            return NONE;
        }
        fun getDebugAndInfo(): LogLevel {
            return DEBUG_AND_INFO;
        }
    }
}
