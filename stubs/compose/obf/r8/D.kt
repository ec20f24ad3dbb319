/*
 * Stand-in for Material 3 under R8 names (package D): Text, Icon, LinearProgressIndicator, the
 * colour scheme and typography locals, and a default holder.
 */
package D

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.font.FontWeight
import androidx.compose.ui.text.font.FontFamily

object C1_2 {
    @JvmField val a = LocalTypography
}

object F_2 {
    @JvmField val a = LocalColorScheme
}

/** Text in compiled form (18 positional arguments). */
object A1_2 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
          letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
          minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        androidx.compose.material3.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
            lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** Icon in compiled form. */
object X_2 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
          changed: Int, defaults: Int) =
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

/** LinearProgressIndicator in compiled form. */
object x0_2 {
    @JvmStatic
    fun b(modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int) =
        androidx.compose.material3.LinearProgressIndicator(modifier, color, trackColor, composer, changed)
}

/** A material3 default value holder. */
class N0_2
