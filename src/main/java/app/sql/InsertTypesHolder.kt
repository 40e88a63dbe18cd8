package app.sql

import sql.InsertWriter.Kind

/**
 * Creates the set of insert kinds.
 */
object InsertTypesHolder: () -> Set<Kind> {
	/**
	 * The returned set holds each kind once; duplicates added here would collapse.
	 */
	override fun invoke(): Set<Kind> = setOf(
			Kind.INSERT_VOID,
			Kind.INSERT_VOID_OBJECT, Kind.INSERT_UNIT,
			Kind.INSERT_ID_ARRAY, Kind.INSERT_ID_ARRAY_BOX, Kind.INSERT_ID_LIST
	)
}
