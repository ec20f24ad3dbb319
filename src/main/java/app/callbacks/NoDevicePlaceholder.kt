package app.callbacks

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.waveo.companion.R

/** Shown in the device pane while no code is selected: a code has to be picked first. */
@Composable
internal fun NoDevicePlaceholder() {
    // The colour and style come from the current MaterialTheme, so the hint follows the theme in
    // use.
    Text(
        text = stringResource(R.string.devices_no_selection),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}
