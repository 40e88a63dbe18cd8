package app.sql

import code.FieldType
import code.ImmutableCollection
import code.TypeName
import codegen.Default
import codegen.className
import codegen.dbName
import codegen.statementName
import model.SqlParameter
import naming.CodeNameScope
import types.ReturnType
import types.isInt
import types.isNullable
import types.isUnit
import types.isVoid
import util.KeyValuePair

/**
 * Writes a transaction block that runs the statement of each parameter.
 */
class TransactionWriter(@JvmField val returnType: ReturnType) {

	/**
	 * Statements are emitted in the order of parameters and all share one transaction.
	 */
	fun writeTransactionBlock(parameters: List<SqlParameter>, adapters: Map<String, KeyValuePair<FieldType, ImmutableCollection>>, dbField: FieldType, scope: CodeNameScope) {
		// Count total rows affected by the statements
		val total = if (usesTotal(returnType)) scope.newName("_total") else null
		val codeBuilder = scope.newBuilder()

		// Declare a variable to sum rows affected by statement
		if (total != null) {
			// The counter starts at 0, so with no parameters the block returns 0.
			codeBuilder.add("$className $statementName = 0", TypeName.INT, total)
		}

		// Open transaction
		codeBuilder.add("$dbName.beginTransaction()", dbField)
		// The finally branch always emits endTransaction, so a statement that throws ends the
		// transaction without setTransactionSuccessful having run.
		val tryBuilder = codeBuilder.beginControlFlow("try")

		for (field in parameters) {
			// A parameter with no adapter entry passes a null adapter into the emitted call rather
			// than being skipped.
			val fieldAdapter = adapters[field.name]?.key

			// Execute sql statement
			tryBuilder.add("$statementName$dbName.$statementName($statementName)",
					if (total == null) "" else "$total +=", fieldAdapter, field.value, field.name)
		}

		// Mark transaction as successful
		tryBuilder.add("$dbName.setTransactionSuccessful()", dbField)

		// Only one return is emitted, checked in this order; a void return type matches none of
		// the branches and emits no return.
		if (total != null) {
			// Return total
			tryBuilder.add("return $statementName", total)
		} else if (returnsNull(returnType)) {
			// Return null
			tryBuilder.add("return null")
		} else if (returnsUnit(returnType)) {
			// Return Unit
			tryBuilder.add("return $className.INSTANCE", Default.defaultValue())
		}

		// Close transaction
		codeBuilder.nextControlFlow("finally").add("$dbName.endTransaction()", dbField)
		// This closes the try/finally opened above; moving it earlier would leave later statements
		// outside the transaction.
		codeBuilder.endControlFlow()
	}

	// Return true if transaction block require a total of rows affected
	fun usesTotal(returnType: ReturnType) = !returnType.isVoid() && !returnType.isNullable() && !returnType.isUnit()

	// Return true if transaction block return null
	fun returnsNull(returnType: ReturnType) = returnType.isNullable()

	// Return true if transaction block return Unit
	fun returnsUnit(returnType: ReturnType) = returnType.isUnit()

	// Companion object to check if the type is supported and create the writer.
	companion object Factory {
		// Create a writer if the return type is supported
		fun create(returnType: ReturnType) = if (isSupported(returnType)) TransactionWriter(returnType) else null

		// Check if the query has a supported return type
		fun isSupported(returnType: ReturnType) = returnType.isVoid() || returnType.isInt()
				|| returnType.isNullable() || returnType.isUnit()
	}
}
