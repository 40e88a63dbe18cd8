package serialization.tables

import d81.a_2.d0_2
import d81.a_2.j0_2

/**
 * Fills a j0_2 table, appending each d0_2.d_2 element through N5.
 */
internal class ClassTableSerializer : TableSerializer<d0_2.d_2, j0_2, j0_2.b_2>() {
    override fun newBuilder() = j0_2.P5()
    override fun addElement(builder: j0_2.b_2, element: d0_2.d_2) {
        builder.N5(element)
    }
}
