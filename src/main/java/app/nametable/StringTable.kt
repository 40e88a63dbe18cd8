package app.nametable

import jvmnames.BaseNameResolver
import jvmnames.RecordLists
import jvmnames.TableNameResolver
import jvmproto.JvmTables
import names.NameLookup
import serialization.tables.NameResolver
import java.io.OutputStream

/**
 * Builds a string table whose records say how each string index is read back. When seeded from a
 * resolver, new entries are appended after its existing ones.
 */
class StringTable(
    nameResolver: BaseNameResolver? = null
) : NameResolver {

    val strings: ArrayList<String> = ArrayList()

    private val records: ArrayList<JvmTables.TypeTable.TypeRecord.Builder> = ArrayList()

    private val stringIndexes: HashMap<String, Int> = HashMap()

    private val localNameIndexes: LinkedHashSet<Int> = LinkedHashSet()

    init {
        nameResolver?.let {
            strings.addAll(it.strings)
            it.types.recordList.forEach { record ->
                records.add(record.toBuilder())
            }
            for (index in 0 until strings.size) {
                // Keys come from the resolver's getString, and for a repeated string the later
                // index wins.
                stringIndexes[it.getString(index)] = index
            }
            localNameIndexes.addAll(it.types.localNameList)
        }
    }

    override fun lookupString(string: String): Int {
        val existingIndex: Int? = stringIndexes[string]
        return if (existingIndex == null) {
            val newIndex: Int = strings.size
            strings.add(string)
            // A run of plain strings shares one record, whose range grows by one per string. After
            // any special record, a fresh record is started.
            records.lastOrNull()?.let { record ->
                if (record.isMergeable()) {
                    record.setRange(record.getRange() + 1)
                } else {
                    records.add(JvmTables.TypeTable.TypeRecord.newBuilder())
                }
            } ?: run {
                records.add(JvmTables.TypeTable.TypeRecord.newBuilder())
            }
            stringIndexes[string] = newIndex
            newIndex
        } else {
            existingIndex
        }
    }

    override fun lookupClassName(className: String, isLocal: Boolean): Int {
        val existingIndex = stringIndexes[className]
        // A name seen before is added again when its locality differs, and the index map then
        // points at the newest entry.
        return if (existingIndex == null || isLocal != localNameIndexes.contains(existingIndex)) {
            val newIndex: Int = strings.size
            if (isLocal) {
                localNameIndexes.add(newIndex)
            }

            val record: JvmTables.TypeTable.TypeRecord.Builder = JvmTables.TypeTable.TypeRecord.newBuilder()
            if (!isLocal && !className.contains('$')) {
                TableNameResolver.predefinedIndexOf(className)?.let { predefinedIndex ->
                    record.setPredefinedIndex(predefinedIndex)
                    // The empty string keeps string and record positions aligned, while the
                    // predefined index carries the name.
                    strings.add("")
                } ?: {
                    // Stored as a descriptor that is turned back into a class id when read
                    record.setTransform(JvmTables.TypeTable.TypeRecord.Transform.DESC_TO_CLASS_ID)
                    // For example, "p/A.B" is stored as "Lp/A$B;".
                    strings.add("L${className.replace('.', '$')};")
                }()
            } else {
                strings.add(className)
            }

            records.add(record)
            stringIndexes[className] = newIndex
            newIndex
        } else {
            existingIndex
        }
    }

    fun writeTo(output: OutputStream) {
        val nameBuilder: JvmTables.TypeTable.Builder = JvmTables.TypeTable.newBuilder()
        nameBuilder.addAllRecords(records.map { record -> record.build() })
        nameBuilder.addAllLocalNames(localNameIndexes)
        nameBuilder.build().writeTo(output)
    }

    fun buildResolver(): NameLookup {
        // The strings array is a snapshot, so names looked up afterwards are not seen by this
        // resolver.
        return TableNameResolver(
            strings = strings.toTypedArray(),
            localNameIndexes = localNameIndexes,
            records = RecordLists.expand(records.map { record ->
                record.build()
            }))
    }

    // A plain record can simply cover one more following string
    private fun JvmTables.TypeTable.TypeRecord.Builder.isMergeable(): Boolean {
        return !hasPredefinedIndex() && !hasTransform() && getSubstringIndexCount() == 0 && getReplaceCharCount() == 0
    }
}
