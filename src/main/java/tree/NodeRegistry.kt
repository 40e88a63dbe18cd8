package tree

import a2.n2_2
import a2.z_2

// Holds the current set of node containers; null by default
public val nodeSets: n2_2<Set<NodeContainer>?> = z_2.e { null }
