package serialization.tables

import d81.a_2.n0_2
import d81.a_2.p0_2

/**
 * Fills a p0_2 table, appending each n0_2.b_2 element through N5.
 */
internal class PackageTableSerializer : TableSerializer<n0_2.b_2, p0_2, p0_2.b_2>() {
    override fun newBuilder() = p0_2.N5()
    override fun addElement(builder: p0_2.b_2, element: n0_2.b_2) {
        builder.N5(element)
    }
}
