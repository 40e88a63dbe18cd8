package app.torbelia

import a81.acceptClass
import a81.acceptPackage
import app.metadata.readMetadata
import d81.BaseProxy
import f81.NameResolver
import java.io.IOException
import z71.FragmentModel
import z71.ImmutableListIterator

internal class TorbeLiaData private constructor(private val proto: BaseProxy.PackageFragment) {

    fun writeTo(v: ImmutableListIterator) {
        val strings = proto.strings
        val qualifiedNames = proto.qualifiedNames

        // Both tables are handed to the resolver before any visit, so package and class members
        // can resolve their names.
        val nameResolver = NameResolver(strings, qualifiedNames)

        // The package is visited at most once and before classes; a null visitor skips it.
        if (proto.hasPackage()) {
            v.visitPackage()?.let { pkg ->
                proto.`package`.acceptPackage(pkg, nameResolver)
            }
        }
        // Classes are visited in proto order; a null visitor for one class skips only that class.
        for (classProto in proto.classList) {
            v.visitClass()?.let { cls ->
                classProto.acceptClass(cls, nameResolver)
            }
        }

        // visitEnd is called even when nothing was visited.
        v.visitEnd()
    }

    fun serialize(): FragmentModel {
        val data = FragmentModel()
        writeTo(data)
        return data
    }

    class EmptyVisitor : ImmutableListIterator()

    companion object Reader {
        @JvmStatic
        @Throws(IOException::class)
        fun read(bytes: ByteArray): TorbeLiaData? {
            // Returns null when the metadata content is null rather than failing.
            val proto = readMetadata(bytes.inputStream()).content() as BaseProxy.PackageFragment? ?: return null
            return TorbeLiaData(proto)
        }
    }

}
