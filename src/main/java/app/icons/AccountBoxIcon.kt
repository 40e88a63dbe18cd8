package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp

/**
 * Filled on the first read and returned on every later one; each icon file keeps its own private
 * cache.
 */
private var cachedIcon: ImageVector? = null

val Icons.TwoTone.accountBox: ImageVector
    get() {
      val current = cachedIcon
      if (current != null) return current
      return ImageVector.Builder(
        	name = "TwoTone.AccountBox",
        	defaultWidth = Dp(24.0F),
        	defaultHeight = Dp(24.0F),
        	viewportWidth = 24.0F,
        	viewportHeight = 24.0F).apply {
          // The first path is the 0.3-alpha tint. Its head circle is wound opposite to the box, so
          // under DefaultFillType (non-zero) the head is cut out of the tint.
          path(
              name = "",
              fill = SolidColor(Color.Black),
              fillAlpha = 0.3F,
              stroke = null,
              strokeAlpha = 0.3F,
              strokeLineWidth = 1.0F,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Bevel,
              strokeLineMiter = 1.0F,
              pathFillType = DefaultFillType) {
            // The bottom edge curves from (5, 17.86) through (12, 15) to (19, 17.86); the rest is
            // a straight box up to y 5.
            moveTo(x = 5.0F, y = 17.86F)
            curveTo(x1 = 6.8F, y1 = 16.09F, x2 = 9.27F, y2 = 15.0F, x3 = 12.0F, y3 = 15.0F)
            reflectiveCurveToRelative(dx1 = 5.2F, dy1 = 1.09F, dx2 = 7.0F, dy2 = 2.86F)
            verticalLineTo(y = 5.0F)
            horizontalLineTo(x = 5.0F)
            verticalLineTo(y = 17.86F)
            close()
            moveTo(x = 12.0F, y = 6.0F)
            curveToRelative(dx1 = 1.93F, dy1 = 0.0F, dx2 = 3.5F, dy2 = 1.57F, dx3 = 3.5F, dy3 = 3.5F)
            reflectiveCurveTo(x1 = 13.93F, y1 = 13.0F, x2 = 12.0F, y2 = 13.0F)
            curveToRelative(dx1 = -1.93F, dy1 = 0.0F, dx2 = -3.5F, dy2 = -1.57F, dx3 = -3.5F, dy3 =
                -3.5F)
            reflectiveCurveTo(x1 = 10.07F, y1 = 6.0F, x2 = 12.0F, y2 = 6.0F)
            close()
          }
          // The outer rounded square spans 3 to 21. It runs opposite to both inner subpaths, so
          // non-zero fill keeps only the 2-unit frame and the shoulder band opaque. At the centre
          // that band lies between y 15 and y 17.
          path(
              name = "",
              fill = SolidColor(Color.Black),
              fillAlpha = 1.0F,
              stroke = null,
              strokeAlpha = 1.0F,
              strokeLineWidth = 1.0F,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Bevel,
              strokeLineMiter = 1.0F,
              pathFillType = DefaultFillType) {
            moveTo(x = 19.0F, y = 3.0F)
            horizontalLineTo(x = 5.0F)
            curveTo(x1 = 3.9F, y1 = 3.0F, x2 = 3.0F, y2 = 3.9F, x3 = 3.0F, y3 = 5.0F)
            // Drops 14 units, from (3, 5) to (3, 19), before the lower-left corner curve.
            verticalLineToRelative(14.0F)
            curveToRelative(dx1 = 0.0F, dy1 = 1.1F, dx2 = 0.9F, dy2 = 2.0F, dx3 = 2.0F, dy3 = 2.0F)
            horizontalLineToRelative(14.0F)
            curveToRelative(dx1 = 1.1F, dy1 = 0.0F, dx2 = 2.0F, dy2 = -0.9F, dx3 = 2.0F, dy3 = -2.0F)
            verticalLineTo(y = 5.0F)
            curveTo(x1 = 21.0F, y1 = 3.9F, x2 = 20.1F, y2 = 3.0F, x3 = 19.0F, y3 = 3.0F)
            close()
            moveTo(x = 17.0F, y = 19.0F)
            horizontalLineTo(x = 7.0F)
            verticalLineToRelative(dy = -0.24F)
            curveTo(x1 = 8.42F, y1 = 17.62F, x2 = 10.16F, y2 = 17.0F, x3 = 12.0F, y3 = 17.0F)
            reflectiveCurveToRelative(dx1 = 3.58F, dy1 = 0.62F, dx2 = 5.0F, dy2 = 1.76F)
            verticalLineTo(y = 19.0F)
            close()
            moveTo(x = 19.0F, y = 17.86F)
            curveTo(x1 = 17.2F, y1 = 16.09F, x2 = 14.73F, y2 = 15.0F, x3 = 12.0F, y3 = 15.0F)
            reflectiveCurveToRelative(dx1 = -5.2F, dy1 = 1.09F, dx2 = -7.0F, dy2 = 2.86F)
            verticalLineTo(y = 5.0F)
            horizontalLineToRelative(dx = 14.0F)
            verticalLineTo(y = 17.86F)
            close()
          }
          // The head is drawn as a ring around (12, 9.5). The outer radius is 3.5 and the inner
          // 1.5 is wound the other way, so only a 2-unit band is filled.
          path(
              name = "",
              fill = SolidColor(Color.Black),
              fillAlpha = 1.0F,
              stroke = null,
              strokeAlpha = 1.0F,
              strokeLineWidth = 1.0F,
              strokeLineCap = StrokeCap.Butt,
              strokeLineJoin = StrokeJoin.Bevel,
              strokeLineMiter = 1.0F,
              pathFillType = DefaultFillType) {
            moveTo(x = 12.0F, y = 13.0F)
            curveToRelative(dx1 = 1.93F, dy1 = 0.0F, dx2 = 3.5F, dy2 = -1.57F, dx3 = 3.5F, dy3 =
                -3.5F)
            reflectiveCurveTo(x1 = 13.93F, y1 = 6.0F, x2 = 12.0F, y2 = 6.0F)
            curveToRelative(dx1 = -1.93F, dy1 = 0.0F, dx2 = -3.5F, dy2 = 1.57F, dx3 = -3.5F, dy3 =
                3.5F)
            reflectiveCurveTo(x1 = 10.07F, y1 = 13.0F, x2 = 12.0F, y2 = 13.0F)
            close()
            moveTo(x = 12.0F, y = 8.0F)
            curveToRelative(dx1 = 0.83F, dy1 = 0.0F, dx2 = 1.5F, dy2 = 0.67F, dx3 = 1.5F, dy3 = 1.5F)
            reflectiveCurveTo(x1 = 12.83F, y1 = 11.0F, x2 = 12.0F, y2 = 11.0F)
            reflectiveCurveToRelative(dx1 = -1.5F, dy1 = -0.67F, dx2 = -1.5F, dy2 = -1.5F)
            reflectiveCurveTo(x1 = 11.17F, y1 = 8.0F, x2 = 12.0F, y2 = 8.0F)
            close()
          }
        }
        .build().also {
          cachedIcon = it
        }
    }
