package tree

/**
 * Node extends this, so every node is itself a container of children.
 */
public interface NodeContainer {

    /*
     Test if this container is empty or not
     */
    val isEmpty: Boolean


    /*
     Finds the node matching identityToFind, or null
     */

    fun findNode(identityToFind: Any): Node?


    /**
     * Child nodes of this container
     */
    val children: Iterable<Node>

}
