package serialization.tables

import k81.h_2

/**
 * Builds a protocol buffer [Table] of unique [Element]s with a [TableBuilder].
 */
internal abstract class TableSerializer<
        Element: h_2.b_2<*, Element>,
        Table: h_2,
        TableBuilder: h_2.b_2<Table, TableBuilder>
        > {
    private val elements = InternTable<SerializedElement<Element>>()

    /**
     * Elements with equal serialized bytes share one index.
     */
    internal fun indexOf(type: Element) = elements.intern(SerializedElement(type))

    protected abstract fun newBuilder(): TableBuilder

    protected abstract fun addElement(builder: TableBuilder, element: Element)

    fun build(): Table? {
        // Nothing interned means no table is built, so callers get null rather than an empty
        // table.
        if (elements.isEmpty()) return null

        return newBuilder().also { builder ->
            // Add the elements in the order of their intern table index.
            elements.sortedKeys().forEach { element ->
                addElement(builder, element.builder)
            }
        }.build() as Table
    }
}
