package app.db.transaction

import ast.visitor.QueryType
import codegen.CodeNameScope
import rt.DbField
import sa.ReturnType
import sa.isInt
import sa.isLong
import sa.isNone
import sa.isVoid
import sa.isVoidObject
import za.SqlDialect
import za.SqlNames

class TransactionBuilder(
    @JvmField val returnType: ReturnType,
    @JvmField val queryType: QueryType
) {

    companion object TransactionBuilderFactory {

        /**
         * Returns null when the return type does not suit the statement, so callers must handle a
         * missing builder.
         */
        fun create(returnType: ReturnType, queryType: QueryType): TransactionBuilder? {
            return when {
                isValidReturnType(returnType, queryType) ->
                    TransactionBuilder(returnType, queryType)

                else -> null
            }
        }

        // Void-like return types are always accepted; otherwise the type must fit the statement's result.
        fun isValidReturnType(returnType: ReturnType, queryType: QueryType): Boolean {
            // SELECT and any other query type are rejected unless the return type is void-like.
            return when {
                returnType.isVoid() || returnType.isVoidObject() || returnType.isNone() -> true
                queryType == QueryType.INSERT -> returnType.isLong()
                queryType == QueryType.UPDATE || queryType == QueryType.DELETE -> returnType.isInt()
                else -> false
            }
        }
    }

    // Emits the statement execution wrapped in a transaction on the database field.
    fun emitTransactionBody(
        stmtQueryVal: String,
        connVar: String?,
        dbField: DbField,
        scope: CodeNameScope
    ) {
        scope.builder().run {
            val methodName = if (queryType == QueryType.INSERT) {
                "executeInsert"
            } else {
                "executeUpdateDelete"
            }

            // Begin is emitted before the try, so a failed begin never reaches endTransaction.
            addStatement("${SqlNames.nameArg()}.beginTransaction()", dbField)
            beginControlFlow("try").apply {
                when {
                    returnType.isVoid() || returnType.isVoidObject() || returnType.isNone() -> {
                        addStatement("${SqlNames.literalArg()}.${SqlNames.literalArg()}()", stmtQueryVal, methodName)
                        // Marks success only after the execute call succeeds. If execute throws,
                        // endTransaction runs without it.
                        addStatement("${SqlNames.nameArg()}.setTransactionSuccessful()", dbField)
                        // Void yields null, and the none type yields its INSTANCE singleton.
                        if (returnType.isVoidObject()) addStatement("return null")
                        else if (returnType.isNone()) addStatement("return ${SqlNames.typeArg()}.INSTANCE", SqlDialect.noneTypeName())
                    }
                    else -> {
                        // A fresh name avoids clashing with other locals in the generated method.
                        val resultVar = scope.nextName("_result")
                        addStatement(
                            "final ${SqlNames.literalArg()} ${SqlNames.literalArg()} = ${SqlNames.literalArg()}.${SqlNames.literalArg()}()",
                            returnType.typeName, resultVar, stmtQueryVal, methodName
                        )
                        addStatement("${SqlNames.nameArg()}.setTransactionSuccessful()", dbField)
                        // The finally block still runs after this return, ending the transaction
                        // first.
                        addStatement("return ${SqlNames.literalArg()}", resultVar)
                    }
                }
            }
            nextControlFlow("finally").apply {
                addStatement("${SqlNames.nameArg()}.endTransaction()", dbField)
                // The statement is released only when a connection variable is given.
                connVar?.let {
                    addStatement("${SqlNames.nameArg()}.release(${SqlNames.literalArg()})", it, stmtQueryVal)
                }
            }
            endControlFlow()
        }
    }
}
