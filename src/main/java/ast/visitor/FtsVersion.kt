package ast.visitor

/**
 * Full-text search versions.
 */
internal enum class FtsVersion {
    /**
     * Declaration order fixes the ordinals: FTS3 is 0, FTS4 is 1.
     */
    FTS3, FTS4
}
