/*
 * Builds a 24 by 24 vector image of a black, filled X-shaped close glyph on first read and keeps
 * it in a top-level variable, so later reads return that same instance. The getter returns the
 * cached image if set, otherwise builds one strokeless path and stores the result before returning
 * it.
 */
package Wsub5

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

/**
 * Holds the built icon; stays null until the getter first runs.
 */
@JvmField
var cachedCloseIcon: ImageVector? = null

val Icons.Filled.CloseIcon: ImageVector
    get() {
        val initial = cachedCloseIcon
        if (null != initial) {
            return initial
        }
        return ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = Dp(24.0f),
            defaultHeight = Dp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Traces the X as one closed twelve-point outline; inner corners such as (12,
                // 10.59) sit 1.41 units from the centre (12, 12).
                moveTo(19.0f, 6.41f)
                lineTo(17.59f, 5.0f)
                lineTo(12.0f, 10.59f)
                lineTo(6.41f, 5.0f)
                lineTo(5.0f, 6.41f)
                lineTo(10.59f, 12.0f)
                lineTo(5.0f, 17.59f)
                lineTo(6.41f, 19.0f)
                lineTo(12.0f, 13.41f)
                lineTo(17.59f, 19.0f)
                lineTo(19.0f, 17.59f)
                lineTo(13.41f, 12.0f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build().also {
            cachedCloseIcon = it
        }
    }
