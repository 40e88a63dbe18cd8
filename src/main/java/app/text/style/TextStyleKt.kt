package app.text.style

import androidx.compose.runtime.Stable
import i4.e_2
import i4.f_2
import i4.h_2
import i4.j_2
import i4.l_2
import i4.r_2
import i4.t_2
import l4.u_2
import l4.v_2
import app.text.style.c0_2
import app.text.style.d_2
import app.text.style.j0_2
import app.text.style.x0_2
import app.text.style.y_2

internal val defaultLineHeight: Long = u_2.b.b()

/**
 * Returns this same instance when no argument would change anything. Otherwise a null argument
 * keeps this style's value and a non-null one replaces it, except platformStyle, which is merged.
 */
internal fun y_2.fastMerge(textAlign: j_2?, textDirection: l_2?, lineHeight: Long, textIndent: r_2?, platformStyle: c0_2?, lineHeightStyle: h_2?, lineBreak: f_2?, hyphens: e_2?, textMotion: t_2?): y_2 {
  // Nothing to merge when every given value is absent or already equal to this style's value
  if ((textAlign == null || textAlign == this.p()) && (v_2.s(lineHeight) || u_2.j(lineHeight, this.m())) && (textIndent == null || textIndent == this.s()) && (textDirection == null || textDirection == this.r()) && (platformStyle == null || platformStyle == this.o()) && (lineHeightStyle == null || lineHeightStyle == this.n()) && (lineBreak == null || lineBreak == this.k()) && (hyphens == null || hyphens == this.i()) && (textMotion == null || textMotion == this.t())) return this
  // When v_2.s(lineHeight) holds, the given line height is ignored and this style's own value is
  // kept.
  val resultLineHeight = if (v_2.s(lineHeight).not()) lineHeight else this.m()
  val resultTextIndent = if (textIndent != null) textIndent else this.s()
  val resultTextAlign = if (textAlign != null) textAlign else this.p()
  val resultTextDirection = if (textDirection != null) textDirection else this.r()
  // If either side is null, the other is used unchanged. Only when both are present are they
  // combined with e.
  val resultPlatformStyle = mergePlatformStyle(this, platformStyle)
  val resultLineHeightStyle = if (lineHeightStyle != null) lineHeightStyle else this.n()
  val resultLineBreak = if (lineBreak != null) lineBreak else this.k()
  val resultHyphens = if (hyphens != null) hyphens else this.i()
  val resultTextMotion = if (textMotion != null) textMotion else this.t()
  return y_2(resultTextAlign, resultTextDirection, resultLineHeight, resultTextIndent, resultPlatformStyle, resultLineHeightStyle, resultLineBreak, resultHyphens, resultTextMotion, null)
}

@Stable
internal fun lerp(start: y_2, stop: y_2, fraction: Float): y_2 {
  // A null text indent at either end is replaced with r_2.c.a() before interpolating.
  return y_2(
        j0_2.d(start.p(), stop.p(), fraction),
        j0_2.d(start.r(), stop.r(), fraction),
        j0_2.f(start.m(), stop.m(), fraction),
        i4.s_2.a(start.s() ?: r_2.c.a(), stop.s() ?: r_2.c.a(), fraction),
        lerpPlatformStyle(start.o(), stop.o(), fraction),
        j0_2.d(start.n(), stop.n(), fraction),
        j0_2.d(start.k(), stop.k(), fraction),
        j0_2.d(start.i(), stop.i(), fraction),
        j0_2.d(start.t(), stop.t(), fraction),
        null
    )
}

/**
 * Yields null only when both ends are null. A single missing end is filled with c0_2.c.a() before
 * interpolating.
 */
internal fun lerpPlatformStyle(start: c0_2?, stop: c0_2?, fraction: Float): c0_2? {
  return if (start == null && stop == null) null else {
    val result = d_2.b(start ?: c0_2.c.a(), stop ?: c0_2.c.a(), fraction)
      result
  }
}

internal fun mergePlatformStyle(style: y_2, other: c0_2?): c0_2? {
  return if (style.o() == null) other else if (other == null) style.o() else style.o().e(other)
}

/**
 * When v_2.s holds for the line height, defaultLineHeight is used instead. A null text indent or
 * text motion is filled with r_2.c.a() or t_2.c.b().
 */
internal fun resolveDirection(style: y_2, direction: l4.s_2): y_2 {
  return y_2(
        j_2.g(style.q()),
        l_2.f(x0_2.e(direction, style.r())),
        if (v_2.s(style.m())) defaultLineHeight else style.m(),
        style.s() ?: r_2.c.a(),
        style.o(),
        style.n(),
        f_2.d(style.l()),
        e_2.c(style.j()),
        style.t() ?: t_2.c.b(),
        null
    )
}
