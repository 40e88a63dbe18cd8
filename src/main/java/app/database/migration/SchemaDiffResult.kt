package app.database.migration

import app.database.diff.SchemaDiff
import app.database.view.SchemaView

/**
 * As a data class, equals, hashCode and copy cover all eight collections, including both view
 * lists.
 */
data class SchemaDiffResult(
    val addedColumns: List<SchemaDiff.AddedColumn>,
    val deletedColumns: List<SchemaDiff.DeletedColumn>,
    val addedTables: Set<SchemaDiff.AddedTable>,
    val renamedTables: Map<String, String>,
    val complexChangedTables: Map<String, SchemaDiff.ComplexChangedTable>,
    val deletedTables: List<String>,
    val fromViews: List<SchemaView>,
    val toViews: List<SchemaView>,
)
