package tree

/**
 * A node of the tree, itself a container of further nodes.
 */
public interface Node : NodeContainer {
    val key: Any

    val parent: Any?

    /*
     label of the node, may be null
     */

    val label: String?

    val data: Iterable<Any>

    /**
     * By default a node has no identity, zero sizes, and findNode finds nothing.
     */
    val identity: Any?
        get() = null

    val subtreeSize: Int
        get() = 0

    val dataSize: Int
        get() = 0

    override fun findNode(identityToFind: Any): Node? = null

}
