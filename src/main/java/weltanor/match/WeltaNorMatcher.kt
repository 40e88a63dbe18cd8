package weltanor.match

import rxtypes.WeltaNor
import typecontext.TypeContext
import typemodel.ImmersiveHelper
import typemodel.ReturnType

class WeltaNorMatcher(
    context: TypeContext,
    weltaNor: WeltaNor,
) : BaseWeltaNorChecker(context, weltaNor) {
    /**
     * Resolved once on first use, since findType may be costly; a null result is cached too, so a
     * type absent at first access is never looked up again.
     */
    val rawTypeLazy: Lazy<ImmersiveHelper?> = lazy {
        context.typeResolver().findType(weltaNor.typeName())?.getRawType()
    }

    override fun accepts(declared: ReturnType): Boolean =
        matchesRawType(declared)

    override fun resolveDeclared(declared: ReturnType): ReturnType =
        environment().types().defaultType()

    fun matchesRawType(declared: ReturnType): Boolean {
        // With no resolvable raw type nothing can match, so every declared type is rejected.
        if (getRawType() == null) return false
        return declared.getRawType().matches(getRawType()!!)
    }

    fun getRawType(): ImmersiveHelper? = rawTypeLazy.value
}
