package serialization.tables

import k81.h_2

/**
 * An element in the [InternTable] used for serialization.
 *
 * Its value semantics provides uniqueness in the elements table.
 */
internal class SerializedElement<Element>
/**
 * The element is built once here, so later builder changes never affect equality or hash.
 */
internal constructor(
    internal val builder: Element
) where Element: h_2.b_2<*, Element>{
    // Serialized bytes of the built element; equal bytes mean equal elements.
    private val bytes: ByteArray = builder.build().p0()

    // Memoize the hash code computation.
    private val hash: Int = bytes.contentHashCode()

    /**
     * Compares array contents, not array identity.
     */
    override fun equals(other: Any?): Boolean {
        return other is SerializedElement<*> && bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int = hash
}
