package codegen2

import binding.AppContextHolder
import codegen.CodeNameScope
import codeformat.SqlNames
import codewriter.CodeKinds

class ArrayLoopGenerator(val bindAdapter: AppContextHolder) : LoopGenerator(true) {


    override fun generateLoop(
    inputVarName: String, stmtVarName: String,
    startIndexVarName: String,
    scope: CodeNameScope) {
        val builder = scope.builder()
        val x = scope.nextName("_item")
        val loopBuilder = builder.beginLoop(
                "for (" + SqlNames.typePlaceholder() + " " + SqlNames.namePlaceholder() + " : " + SqlNames.namePlaceholder() + ")",
                bindAdapter.typeHolder().typeName, x,
                        inputVarName)
        bindAdapter.writeBody(stmtVarName, startIndexVarName, x, scope)
        // Incremented after writeBody, so elements bind at consecutive positions: three elements
        // from start 1 use 1, 2, 3 and leave the index at 4.
        loopBuilder.addStatement(SqlNames.namePlaceholder() + " ++", startIndexVarName)
        builder.endLoop()
    }

    override fun generateLength(inputVarName: String, outputVarName: String, scope: CodeNameScope) {
        // Arrays expose their count through the length field rather than a size() call.
        scope.builder().addStatement("final " + SqlNames.typePlaceholder() + " " + SqlNames.namePlaceholder() + " = " + SqlNames.namePlaceholder() + ".length", CodeKinds.TYPE, outputVarName, inputVarName)
    }

}
