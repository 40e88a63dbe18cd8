package resolve.receivers

import app.symbol.Annotations
import app.symbol.ClassEnvironment
import app.symbol.ContainingDeclaration
import app.symbol.ParameterDescriptor
import app.symbol.ReceiverType
import element.Annotated
import element.Descriptor
import element.ReceiverDescriptor
import element.ReturnType
import kotlin.reflect.KClass
import names.FqName
import types.ReceiverKotlinType

/**
 * Descriptor for a receiver parameter that has no source. Its name, equality fields, key and plain
 * type are each built lazily on first use.
 */
internal class LazyReceiverDescriptor(
    val env: ClassEnvironment,
    override val containingDeclaration: ContainingDeclaration,
    val receiverType: ReceiverKotlinType,
) : ReceiverDescriptor, Annotated, Descriptor {
    // Synthetic name: "$this$" followed by the name of the containing declaration
    override val name: String by lazy { "\$this\$${containingDeclaration.name}" }
    /**
     * Equality and hashCode both use these two fields, so descriptors with the same declaration
     * and receiver type are equal whatever env they hold.
     */
    override val equalityFields: Array<*> by lazy { arrayOf(containingDeclaration, receiverType) }

    /**
     * Shared by the plain type and every substituted type, so all of them carry one parameter
     * identity: index 0 of the containing declaration's signature.
     */
    private val key: ParameterDescriptor.Impl by lazy {
        ParameterDescriptor.Impl(containingDeclaration, 0, containingDeclaration.signature())
    }

    // An error receiver type is kept; otherwise it is resolved as a member of the other type
    override fun substitute(other: ReturnType): ReceiverType {
        // Throws IllegalStateException when a non-receiver return type is passed.
        check(other is ReceiverType)
        val resolved = receiverType.resolve()
        val newType = if (resolved.isError()) {
            resolved
        } else {
            // Throws if the member view of the signature has no receiver type.
            checkNotNull(containingDeclaration.signature().asMemberOf(other.declaredType()).receiverType())
        }
        // The key is attached here too, so a substituted type still points back to this receiver
        // parameter.
        return env.wrapResolved(receiverType, newType).withKey(key)
    }

    /**
     * Built eagerly at construction; every annotation query below is forwarded to it.
     */
    private val delegate = Annotations.create(env, null, Annotations.Filter.defaultFilter())

    private val type by lazy {
        val type = env.wrap(receiverType)
        type.withKey(key)
    }


    /**
     * No source name exists for this synthetic parameter.
     */
    override val sourceName: String?
        get() = null

    override fun describe() = "receiver parameter of ${containingDeclaration.describe()}"

    override val isUnresolved: Boolean
        get() = false

    override fun equals(other: Any?) = Annotated.equalsByFields(this, other)

    override fun validate() = true

    override fun getType(): ReturnType = type

    override fun hashCode() = Annotated.hashByFields(equalityFields)

    override fun getKindName() = "synthetic receiver parameter"

    override fun <T : Annotation> findAnnotation(annotation: KClass<T>) = delegate.findAnnotation(annotation)

    override fun hasAnyNamed(annotations: Collection<FqName>) = delegate.hasAnyNamed(annotations)

    override fun hasAnnotationInPackage(pkg: String) = delegate.hasAnnotationInPackage(pkg)

    override fun findAnnotationUsages(annotationName: FqName) = delegate.findAnnotationUsages(annotationName)

    override fun findRepeatableAnnotationUsages(annotationName: FqName) =
        delegate.findRepeatableAnnotationUsages(annotationName)

    override fun findAnnotationUsage(annotationName: FqName) = delegate.findAnnotationUsage(annotationName)

    override fun hasAnyOf(vararg annotations: KClass<out Annotation>) = delegate.hasAnyOf(*annotations)

    override fun hasAnyNamed(vararg annotations: FqName) = delegate.hasAnyNamed(*annotations)

    override fun hasAllNamed(annotations: Collection<FqName>) = delegate.hasAllNamed(annotations)

    override fun hasAllNamed(vararg annotations: FqName) = delegate.hasAllNamed(*annotations)

    override fun hasAllOf(vararg annotations: KClass<out Annotation>) = delegate.hasAllOf(*annotations)

    override fun getAnnotation(annotationName: FqName) = delegate.getAnnotation(annotationName)

    override fun <T : Annotation> getAnnotation(annotation: KClass<T>) = delegate.getAnnotation(annotation)

    override fun getAllAnnotationUsages() = delegate.getAllAnnotationUsages()

    @Deprecated("Use getAnnotation(not repeatable) or getAnnotations (repeatable)", ReplaceWith("getAnnotation(annotation)"))
    override fun <T : Annotation> getAnnotationOrNull(annotation: KClass<T>) = delegate.getAnnotationOrNull(annotation)

    override fun hasNamed(annotationName: FqName) = delegate.hasNamed(annotationName)

    override fun has(annotation: KClass<out Annotation>) = delegate.has(annotation)

    override fun <T : Annotation> getAnnotationsOf(annotation: KClass<T>) = delegate.getAnnotationsOf(annotation)
}
