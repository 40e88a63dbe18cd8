package ta

import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.AnnotationMirror
import javax.lang.model.element.AnnotationValue
import javax.lang.model.element.Element
import javax.lang.model.element.ExecutableElement
import javax.lang.model.element.TypeElement
import javax.lang.model.element.VariableElement
import javax.lang.model.type.ExecutableType
import javax.lang.model.type.TypeKind
import javax.lang.model.type.TypeMirror

import jp.a1_2

import kotlin.jvm.JvmStatic

import sa.b0_2
import sa.c1_2
import sa.j0_2
import sa.j1_2
import sa.m1_2
import sa.o1_2
import sa.p0_2
import sa.q1_2
import sa.q_2
import sa.t0_2
import sa.u_2
import sa.v0_2

import ua.c_2
import ua.d0_2
import ua.e0_2
import ua.f_2
import ua.g0_2
import ua.h0_2
import ua.i0_2
import ua.j_2
import ua.l_2
import ua.r_2
import ua.t_2
import ua.w_2

object a_2 {
    /** Convert a [t0_2] instance to [Messager] instance. */
    @JvmStatic
    fun t0_2.b(): Messager = (this as e0_2).k()

    /** Convert a [p0_2] instance to [Filer] instance. */
    @JvmStatic
    fun p0_2.a(): Filer = (this as w_2).c()

    /** Convert a [c1_2] instance to [ProcessingEnvironment] instance. */
    @JvmStatic
    fun c1_2.c(): ProcessingEnvironment = (this as d0_2).B()

    /** Convert a [j1_2] instance to [RoundEnvironment] instance. */
    @JvmStatic
    fun j1_2.d(): RoundEnvironment = (this as g0_2).f()

    /** Convert a [q_2] instance to [AnnotationMirror] instance */
    @JvmStatic
    fun q_2.e(): AnnotationMirror = (this as f_2).F()

    /** Convert a [u_2] instance to [AnnotationValue] instance */
    @JvmStatic
    fun u_2.f(): AnnotationValue = (this as j_2).Z()

    /** Convert a [b0_2] instance to [Element] instance. */
    @JvmStatic
    fun b0_2.g(): Element = (this as r_2).z0()

    /** Convert a [q1_2] instance to [VariableElement] instance. */
    @JvmStatic
    fun q1_2.j(): VariableElement = (this as ua.j0_2).z0()

    /** Convert a [j0_2] instance to [ExecutableElement] instance. */
    @JvmStatic
    fun j0_2.h(): ExecutableElement = (this as t_2).z0()

    /** Convert a [o1_2] instance to [TypeElement] instance. */
    @JvmStatic
    fun o1_2.i(): TypeElement = (this as i0_2).z0()

    /** Convert a [sa.l0_2] instance to [ExecutableType] instance. */
    @JvmStatic
    fun sa.l0_2.k(): ExecutableType = (this as ua.u_2).g()

    /** Convert a [m1_2] instance to [TypeMirror] instance. */
    @JvmStatic
    fun m1_2.l(): TypeMirror = (this as h0_2).t()

    /** Convert a [AnnotationMirror] instance to [q_2] instance */
    @JvmStatic
    fun AnnotationMirror.m(env: c1_2): q_2 = f_2(env as d0_2, this)

    /** Convert a [AnnotationValue] instance to [u_2] instance */
    @JvmStatic
    fun AnnotationValue.n(method: ExecutableElement, env: c1_2): u_2 {
        // The env must be a d0_2; any other c1_2 fails this cast.
        val d = env as d0_2
        // The value is tied to the wrapped form of the method that declares it, built through the
        // same env.
        val m = method.p(env)
        // The j_2 constructor needs a v0_2, so the wrapper returned by p must be one.
        return j_2(d, m as v0_2, this)
    }

    /** Convert a [Filer] instance to [p0_2] instance. */
    @JvmStatic
    fun Filer.q(env: c1_2): p0_2 = w_2((env as d0_2), this)

    /** Convert a [Messager] instance to [t0_2] instance. */
    @JvmStatic
    fun Messager.r(): t0_2 = e0_2(this)

    /** Convert a [TypeMirror] instance to [m1_2] instance. */
    @JvmStatic
    fun TypeMirror.s(env: c1_2): m1_2 {
        val d = env as d0_2
        // Only DECLARED and ARRAY kinds get dedicated wrappers, after passing through a1_2. Every
        // other kind, such as primitives or void, falls back to c_2.
        return when (this.kind) {
            TypeKind.DECLARED -> ua.q_2(d, a1_2.g(this))
            TypeKind.ARRAY -> l_2(d, a1_2.f(this))
            else -> c_2(d, this)
        }
    }

    /** Convert a [Element] instance to [b0_2] instance. */
    @JvmStatic
    fun Element.o(env: c1_2): b0_2 {
        // Only type, executable and variable elements are handled. Others, such as a
        // PackageElement, throw IllegalStateException.
        return when (this) {
            is TypeElement -> this.t(env)
            is ExecutableElement -> this.p(env)
            is VariableElement -> this.u(env)
            else -> error("Don't know how to convert element of type '${this::class}' to a XElement")
        }
    }

    /** Convert a [TypeElement] instance to [o1_2] instance. */
    @JvmStatic
    fun TypeElement.t(env: c1_2): o1_2 =
        (env as d0_2).I(this)

    /** Convert a [VariableElement] instance to [q1_2] instance. */
    @JvmStatic
    fun VariableElement.u(env: c1_2): q1_2 =
        (env as d0_2).J(this)

    /** Convert a [ExecutableElement] instance to [j0_2] instance. */
    @JvmStatic
    fun ExecutableElement.p(env: c1_2): j0_2 =
        (env as d0_2).H(this)

}
