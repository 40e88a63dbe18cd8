package app.coroutines.dump

import kotlin.jvm.JvmField

/**
 * Boxes any value, including null, so it is held as one object.
 */
internal class ValueHolder(@JvmField val value: Any?)
