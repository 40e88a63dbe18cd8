package codegen2

import codegen.CodeNameScope

/**
 * Subclasses differ only in how the input is iterated and counted; both shown here pass isMultiple
 * as true.
 */
abstract class LoopGenerator(val isMultiple : Boolean) {

    // Emits a loop over the input that binds each element and advances the start index
    abstract fun generateLoop(inputVarName: String,
                              stmtVarName: String,
                              startIndexVarName : String,
                              scope: CodeNameScope)

    // Emits a statement storing the element count of the input in outputVarName
    abstract fun generateLength(inputVarName: String, outputVarName: String, scope: CodeNameScope)


}
