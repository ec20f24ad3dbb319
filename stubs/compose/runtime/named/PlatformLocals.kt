/*
 * Stand-in for Compose UI's platform locals file facade (AndroidCompositionLocals) under the renamed
 * package platform: the same locals as androidx.compose.ui.platform.
 */
package platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal

object CompositionLocalsKt {
    @JvmField val LocalContext: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext
    @JvmField val LocalConfiguration: ProvidableCompositionLocal<Configuration> = androidx.compose.ui.platform.LocalConfiguration
    @JvmField val LocalLifecycleOwner: ProvidableCompositionLocal<Any?> = androidx.compose.ui.platform.LocalLifecycleOwner
}
