package ast.visitor

import tb.l_2

/**
 * Forwards every l_2 member to node; equality also compares isMultiple.
 */
internal data class BindParameterNode(
    val node: l_2, val isMultiple: Boolean
) : l_2 by node
