package app.symbol

import app.processing.Identity
import app.processing.Symbol
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSDeclaration
import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import com.google.devtools.ksp.validate
import java.util.Locale

internal abstract class AbstractDeclaration(
    val env: SpHelper,
    open val declaration: KSAnnotated
) : Symbol,
    Identity {

    /**
     * The cast is repeated inside each branch because an open property cannot be smart-cast.
     * Locale.US keeps the lowercased kind stable under locales whose case rules differ.
     */
    override val kind: String
        get() = when (declaration) {
            is KSClassDeclaration -> (declaration as KSClassDeclaration).classKind.name.lowercase(Locale.US)
            is KSPropertyDeclaration -> "property"
            is KSFunctionDeclaration -> "function"
            else -> declaration::class.simpleName ?: "unknown"
        }

    /**
     * Computed once on first use; null when the declaration is not a KSDeclaration.
     */
    override val name: String? by lazy {
        (declaration as? KSDeclaration)?.simpleName?.asString()
    }

    override fun validate(): Boolean = declaration.validate()

    override fun toString(): String = declaration.toString()
    /**
     * Both hash and equality come from identityItems, so they stay consistent with each other.
     */
    override fun hashCode(): Int = Identity.hashCodeOf(identityItems)
    override fun equals(other: Any?): Boolean = Identity.equalsOf(this, other)
}
