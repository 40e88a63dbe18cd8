package app.input.mode

/**
 * Inline value class: at runtime it is usually a bare Int, and equality compares the wrapped
 * value.
 */
@JvmInline
value class InputMode internal constructor(private val value: Int) {
   override fun toString(): String {
      // Any wrapped value other than 1 or 2 prints as "Error".
      return if (this == Touch) "Touch" else if (this == Keyboard) "Keyboard" else "Error"
   }

   companion object {
      val Touch: InputMode = InputMode(1)

      val Keyboard: InputMode = InputMode(2)
   }
}
