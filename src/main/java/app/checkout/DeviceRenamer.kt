/*
 * Renames a device under a premium code, sending that code's value and purchase token. On success
 * it emits DeviceRenameSuccess and then reloads that code's devices; on failure it passes the
 * error to handleError with DeviceRenameError.
 */
package app.checkout

import app.callbacks.DeviceEvent
import app.zaldevel.PremiumCode

internal suspend fun DevicesViewModel.DeviceRenamer(code: PremiumCode, device: String, newName: String) {
    deviceRepository.renameDevice(
        code = code.code,
        purchaseToken = code.purchaseToken,
        deviceId = device,
        name = newName,
    ).onSuccess {
        eventFlow.emit(DeviceEvent.DeviceRenameSuccess)
        loadDevices(code)
    }.onFailure { error ->
        handleError(error, DeviceEvent.DeviceRenameError)
    }
}
