/*
 * Calls three backend functions that manage devices linked to an access code. Each method
 * normalizes the code in the same way, sends it with the optional purchase token and awaits the
 * call. It returns a Result, so call or parsing failures arrive as Result.failure rather than as
 * thrown exceptions.
 */
package app.zaldevel

import com.google.firebase.functions.FirebaseFunctions
import helpers.JsonUtils
import kotlinx.coroutines.tasks.await
import support.Converters
import java.util.Locale

class DeviceAccessRepository(
    private val functions: FirebaseFunctions
) {
    suspend fun listDevices(
        code: String,
        purchaseToken: String?
    ): Result<List<PremiumDevice>> = kotlin.runCatching {
        // Trims, uppercases with Locale.ROOT and removes all inner whitespace, so " ab 12 cd "
        // becomes "AB12CD".
        val normalizedCode = code.trim()
            .uppercase(Locale.ROOT)
            .replace(Regex("\\s+"), "")

        val result = functions
            .getHttpsCallable("listAccessCodeDevices")
            .call(
                hashMapOf(
                    "code" to normalizedCode,
                    "purchaseToken" to purchaseToken
                )
            )
            .await()

        val payload = JsonUtils.asMap(result.data)
        // Merges entries from all three lists. A null payload, or a missing or non-list key,
        // contributes nothing, and entries for which parseDevice returns null are dropped.
        val parsedDevices = listOf("devices", "activeDevices", "revokedDevices")
            .flatMap { key ->
                (payload?.get(key) as? List<*>) ?: emptyList<Any?>()
            }
            .mapNotNull { Converters.parseDevice(it) }

        // associateBy keeps the last entry for each id, so a device under revokedDevices replaces
        // one with the same id under devices. The newest last-seen time sorts first, falling back
        // to link time and then to 0.
        parsedDevices.associateBy { it.id }
            .values
            .sortedByDescending { it.lastSeenAtMillis ?: it.linkedAtMillis ?: 0L }
    }

    suspend fun renameDevice(
        code: String,
        purchaseToken: String?,
        deviceId: String,
        name: String
    ): Result<Unit> = kotlin.runCatching {
        val normalizedCode = code.trim()
            .uppercase(Locale.ROOT)
            .replace(Regex("\\s+"), "")
        functions.getHttpsCallable("renameDevice")
            .call(
                hashMapOf(
                    "code" to normalizedCode,
                    "purchaseToken" to purchaseToken,
                    "deviceId" to deviceId,
                    "name" to name
                )
            )
            .await()
        // Makes the lambda return Unit, so the call result is discarded.
        Unit
    }

    suspend fun revokeDeviceAccess(
        code: String,
        purchaseToken: String?,
        deviceId: String
    ): Result<Unit> = kotlin.runCatching {
        val normalizedCode = code.trim()
            .uppercase(Locale.ROOT)
            .replace(Regex("\\s+"), "")
        functions.getHttpsCallable("revokeDeviceAccess")
            .call(
                hashMapOf(
                    "code" to normalizedCode,
                    "purchaseToken" to purchaseToken,
                    "deviceId" to deviceId
                )
            )
            .await()
        Unit
    }
}
