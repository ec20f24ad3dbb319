/*
 * Renders the device-session section for the selected code, and wraps that rendering as a plain
 * (Composer, Int) function. CompanionListContent reads CodesUiState for the header, the
 * placeholder and the loading flag, and it shows the sessions list exactly as it receives it. User
 * actions leave through the parameters: the refresh button calls onOpenDevices, the chips write
 * the shared filter state, and each row hands its device to onChangeSession or onRevokeSession.
 * CompanionListContentLambda stores these arguments and, unless recomposition can be skipped,
 * casts the untyped list and state and forwards everything in the same order.
 */
package app.devices.sessions

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.zaldevel.PremiumDevice
import app.callbacks.ArgInvokeLambda
import app.callbacks.DeviceFilter
import app.callbacks.NoDevicePlaceholder
import app.callbacks.showCodeDetails
import app.callbacks.showMessageWithDetail
import app.checkout.CodesUiState

/**
 * The filter value is used only to mark which chip is selected. The list shown is always the given
 * sessions, so filtering must happen before this is called. Everything below the header depends on
 * state.selectedCode being non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CompanionListContent(
    state: CodesUiState,
    sessionCount: Int,
    sessionLimit: Int,
    sessions: List<PremiumDevice>,
    onOpenDevices: () -> Unit,
    filter: MutableState<DeviceFilter>,
    onChangeSession: (PremiumDevice) -> Unit,
    onRevokeSession: (PremiumDevice) -> Unit,
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title column all the width the button does not need, which
            // keeps the refresh button at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(2131492917),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The monospace code line appears only while a code is selected, so the title row
                // loses a line when the selection clears.
                state.selectedCode?.let { code ->
                    Text(
                        text = code.code,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = FontFamily.Monospace,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // Disabled while no code is selected, so onOpenDevices never fires from this button
            // without a code.
            IconButton(onClick = onOpenDevices, enabled = state.selectedCode != null) {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }
        }

        // With no code selected, only the placeholder is drawn: no counts, chips, progress bar or
        // list.
        if (state.selectedCode == null) {
            NoDevicePlaceholder()
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Devices,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = stringResource(2131492963),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // The format arguments are sessionCount and then sessionLimit, in that order and
            // unchanged, so 3 and 5 fill the string's first and second placeholders with 3 and 5.
            Text(
                text = stringResource(2131492962, sessionCount, sessionLimit),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // Horizontal scrolling lets the three chips overflow on narrow widths, and
            // rememberScrollState keeps the scroll offset across recompositions.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip is selected only when the shared filter equals its value. A click
                // writes that MutableState, which the caller can observe. Labels come from each
                // DeviceFilter value's name, so renaming a value changes the visible text.
                FilterChip(
                    selected = filter.value == DeviceFilter.All,
                    onClick = { filter.value = DeviceFilter.All },
                    label = { Text(DeviceFilter.All.name) },
                )
                FilterChip(
                    selected = filter.value == DeviceFilter.Active,
                    onClick = { filter.value = DeviceFilter.Active },
                    label = { Text(DeviceFilter.Active.name) },
                )
                FilterChip(
                    selected = filter.value == DeviceFilter.Revoked,
                    onClick = { filter.value = DeviceFilter.Revoked },
                    label = { Text(DeviceFilter.Revoked.name) },
                )
            }

            val devices = state.devices
            // The bar is drawn in addition to the when-branch below, not instead of it, so loading
            // never hides the list that is already there.
            if (devices.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            when {
                // This check comes first, so an empty loaded list shows this message even when
                // sessions is also empty. The !isLoading guard keeps the message from flashing
                // while a load is still running.
                devices.devices.isEmpty() && !devices.isLoading -> showMessageWithDetail(0, 0, currentComposer, 0, 3)

                // This branch is reached only when devices.devices has entries but sessions is
                // empty and loading has finished, so it gets its own message.
                sessions.isEmpty() && !devices.isLoading ->
                    showMessageWithDetail(2131492960, 2131492959, currentComposer, 0, 0)

                else -> Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // While loading, both guards above are false, so this branch runs even for an
                    // empty sessions list; the result is a progress bar over an empty column. Each
                    // row binds its own device into both callbacks: the outlined action goes to
                    // onChangeSession and the filled one to onRevokeSession.
                    sessions.forEach { device ->
                        showCodeDetails(
                            device = device,
                            onOutlined = ArgInvokeLambda(onChangeSession, device, 0),
                            onFilled = ArgInvokeLambda(onRevokeSession, device, 1),
                            composer = currentComposer,
                            changed = 0,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Compiled-form content lambda of the device list's surface: it calls [CompanionListContent] with
 * the arguments it was built with. The visible devices and the filter state come untyped from the
 * compiled caller.
 */
class CompanionListContentLambda(
    private val state: CodesUiState,
    private val linkedCount: Int,
    private val revokedCount: Int,
    private val sessions: List<*>,
    private val onOpenDevices: () -> Unit,
    private val filter: MutableState<*>,
    private val onChangeSession: (PremiumDevice) -> Unit,
    private val onRevokeSession: (PremiumDevice) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * Generic casts are erased, so the casts below do not check the list's elements or the state's
     * value type. A wrong element type fails only later, where a PremiumDevice or DeviceFilter is
     * actually read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change bits equal 2 and the composer reports it may skip, the previous
        // output is kept and CompanionListContent is not called. linkedCount and revokedCount
        // reach it as sessionCount and sessionLimit.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            CompanionListContent(
                state, linkedCount, revokedCount, sessions as List<PremiumDevice>, onOpenDevices,
                filter as MutableState<DeviceFilter>, onChangeSession, onRevokeSession,
            )
        }
    }
}
