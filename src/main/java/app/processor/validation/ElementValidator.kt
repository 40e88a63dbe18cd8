package app.processor.validation

import kotlin.reflect.KClass
import logging.Logger
import rt.f0_2
import rt.g0_2
import rt.i0_2
import sa.b0_2

class ElementValidator(val logger: Logger) {

    /**
     * Tests the predicate and prints the error message for the associated element if it fails.
     *
     * @return  the predicate value
     */
    fun check(predicate: Boolean, element: b0_2, errorMsg: String, vararg args: Any): Boolean {
        // The error is reported only on failure. The predicate is returned unchanged, so calls can
        // be chained with && or counted.
        if (!predicate) {
            logger.error(element, errorMsg, args)
        }

        return predicate
    }

    /**
     * Tests if an element has annotation. Prints an error on failure
     *
     * @return
     *          true if element contains [annotation], false otherwise
     */
    fun checkAnnotationPresent(element: b0_2, annotation: KClass<out Annotation>, errorMsg: String, vararg args: Any): Boolean {
        // The check uses s() on the element to test for the annotation. No message is logged when
        // the annotation is present.
        if (!element.s(annotation)) {
            logger.error(element, errorMsg, args)
            return false
        }

        return true
    }

    /**
     * Test if annotation value is not null or blank. Prints an error on failure
     *
     * @return
     *          true if value is not null or blank, false otherwise
     */
    fun checkNotBlank(value: String?, element: b0_2, msg: String, vararg args: Any): Boolean {
        // Null, empty and whitespace-only values all fail this check and produce the error.
        return check(value != null && value.isBlank().not(), element, msg, args)
    }

    /**
     * Prints an error if [typeName] is an [i0_2], checking the type arguments
     * of parameterized type names as well.
     */
    fun checkTypeName(typeName: g0_2, element: b0_2, errorMsg: String, vararg args: Any): Boolean {
        val supported = check(typeName !is i0_2, element, errorMsg, args)

        return if (typeName is f0_2) {
            // Because the infix and does not short-circuit, the type arguments are visited and
            // reported even when the outer type fails. Nested arguments are checked recursively.
            supported and typeName.z.all { checkTypeName(it, element, errorMsg, args) }
        } else {
            supported
        }
    }
}
