package app.codegen

import codegen.CodeBlock
import codegen.Database
import scope.CodeNameScope

/**
 * A base class for writers that generate code within a shared name scope
 */
abstract class ScopedCodeWriter {
    /**
     * Holds one scope and a lazily created builder, so emittedCount reads 0 until code is first
     * written.
     */
    class ScopeState(val scope: CodeNameScope) {
        private var codeBuilderOrNull: CountingCodeBuilder? = null
        val codeBuilder: CountingCodeBuilder
            get() {
                // created on first use and reused afterwards
                if (codeBuilderOrNull == null) {
                    codeBuilderOrNull = scope.builder().run { CountingCodeBuilder(this) }
                }
                return codeBuilderOrNull!!
            }

        fun newName(prefix: String): String = scope.allocateName(prefix)

        val emittedCount: Int
            get() = codeBuilderOrNull?.statementCount ?: 0
    }

    /**
     * Counts statements and control-flow openings; endControlFlow adds nothing, so an if block
     * with two statements counts 3.
     */
    class CountingCodeBuilder(val builder: CodeBlock.CodeBlockBuilder) {
        var statementCount = 0
            private set

        fun addStatement(format: String, vararg args: Any) = apply {
            statementCount++
            builder.addStatement(format, *args)
        }

        fun beginControlFlow(controlFlow: String, vararg args: Any) = apply {
            statementCount++
            builder.beginControlFlow(controlFlow, *args)
        }

        fun endControlFlow(): CountingCodeBuilder = apply {
            builder.endControlFlow()
        }
    }

    /**
     * Replaced on every writeInScope call, so getEmittedCount reports only the latest scope;
     * reading it before any write throws.
     */
    lateinit var countingScope: ScopeState

    fun getEmittedCount() = countingScope.emittedCount

    /**
     * Write code in the given scope.
     */
    fun writeInScope(dbParam: Database, scope: CodeNameScope) {
        // Created before writeBody so that subclasses reach the same state through countingScope.
        countingScope = ScopeState(scope)
        writeBody(dbParam, countingScope)
    }

    abstract fun writeBody(database: Database, scopeState: ScopeState)
}
