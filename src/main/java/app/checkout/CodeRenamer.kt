/*
 * Renames a premium code through the repository. On success it writes the label the repository
 * returned, not the one sent, into the code list and the selected code, then emits
 * CodeRenameSuccess. On failure it hands the error to handleError with CodeRenameError.
 */
package app.checkout

import app.callbacks.DeviceEvent
import app.zaldevel.PremiumCode
import kotlinx.coroutines.flow.update

internal suspend fun DevicesViewModel.CodeRenamer(
    code: PremiumCode,
    label: String,
) {
    // Surrounding whitespace is removed, so " Home " is sent as "Home".
    val normalizedLabel = label.trim()
    premiumCodeRepository.renameCode(
        code = code.code,
        label = normalizedLabel.ifBlank { "" },
        purchaseToken = code.purchaseToken,
    ).onSuccess { item ->
        val renamedCodes = mutableState.value.codes.map { candidate ->
            if (candidate.code == code.code) candidate.withLabel(item.label) else candidate
        }
        // The selected code takes the new label only when it is the renamed one.
        val renamedSelected = mutableState.value.selectedCode?.let { if (it.code == code.code) it.withLabel(item.label) else it }
        mutableState.update {
            it.copy(codes = renamedCodes, selectedCode = renamedSelected)
        }
        eventFlow.emit(DeviceEvent.CodeRenameSuccess)
    }.onFailure { error ->
        handleError(error, DeviceEvent.CodeRenameError)
    }
}
