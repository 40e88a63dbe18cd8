package app.metadata

import f81.BaseProxy

import java.io.DataInputStream
import java.io.InputStream

import kotlin.jvm.JvmField

/**
 * Components are kept in the order given, most significant first, as in (1, 0, 7).
 */
class VersionNumbers (vararg numbers: Int) : BaseProxy(*numbers) {

    /**
     * Payloads are parsed only for streams whose version is at least 1.0.7.
     */
    override val isCompatible: Boolean
        get() = isAtLeast(VERSION_1_0_7)

    companion object {

        @JvmField val VERSION_1_0_7 = VersionNumbers(1, 0, 7)
        @JvmField val EMPTY = VersionNumbers()

        // The stream holds a component count followed by that many ints.
        fun readVersion(stream: InputStream): VersionNumbers {
            // For the bytes 3, 1, 0, 7 this yields VersionNumbers(1, 0, 7). A count of zero or
            // less gives an empty range, so no components are read.
            return DataInputStream(stream).run {
                val versionComponents = (1..readInt())
                    .map { readInt() }
                    .toIntArray()
                VersionNumbers(*versionComponents)
            }
        }
    }
}
