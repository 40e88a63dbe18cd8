package codegen2

import binding.AppContextHolder
import codegen.CodeNameScope
import codeformat.SqlNames
import codewriter.CodeKinds

/**
 * Same loop as ArrayLoopGenerator; only the generated length expression differs.
 */
class CollectionLoopGenerator(val bindAdapter: AppContextHolder) : LoopGenerator(true) {

    override fun generateLoop(inputVarName: String,
                              stmtVarName: String,
                              startIndexVarName : String,
                              scope: CodeNameScope) {
        val builder = scope.builder()
        val x = scope.nextName("_item")
        val loopBuilder = builder.beginLoop(
                "for (" + SqlNames.typePlaceholder() + " " + SqlNames.namePlaceholder() + " : " + SqlNames.namePlaceholder() + ")",
                bindAdapter.typeHolder().typeName, x,
                inputVarName)
        bindAdapter.writeBody(stmtVarName, startIndexVarName, x, scope)
        // Advances after each element is written, so the index ends one past the last bound
        // position.
        loopBuilder.addStatement(SqlNames.namePlaceholder() + " ++", startIndexVarName)
        builder.endLoop()
    }

    override fun generateLength(
        inputVarName: String, outputVarName: String,
        scope: CodeNameScope) {
    // Collections report their count through size(), unlike the length field arrays use.
    scope.builder().addStatement(
            "final " + SqlNames.typePlaceholder() + " " + SqlNames.namePlaceholder() + " = " + SqlNames.namePlaceholder() + ".size()", CodeKinds.TYPE, outputVarName,
            inputVarName)
}
}
