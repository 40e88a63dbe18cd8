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

private var cachedIcon: ImageVector? = null

val Icons.TwoTone.keyboardArrowRight: ImageVector
    get() {
      val current = cachedIcon
      if (current != null) return current
      return ImageVector.Builder(
        	name = "TwoTone.KeyboardArrowRight",
        	defaultWidth = Dp(24.0F),
        	defaultHeight = Dp(24.0F),
        	viewportWidth = 24.0F,
        	viewportHeight = 24.0F).apply {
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
            moveTo(x = 8.59F, y = 16.59F)
            lineTo(x = 13.17F, y = 12.0F)
            lineTo(x = 8.59F, y = 7.41F)
            lineTo(x = 10.0F, y = 6.0F)
            // From (10, 6) the outline runs to the outer tip (16, 12), then to (10, 18), and the
            // last step returns to the start (8.59, 16.59).
            lineToRelative(dx = 6.0F, dy = 6.0F)
            lineToRelative(dx = -6.0F, dy = 6.0F)
            lineToRelative(dx = -1.41F, dy = -1.41F)
            close()
          }
        }
        .build().also {
          cachedIcon = it
        }
    }
