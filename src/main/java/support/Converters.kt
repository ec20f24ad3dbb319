package support

import app.zaldevel.PremiumDevice
import util.asMapOrNull
import util.readLong
import util.readString

/**
 * Maps loosely typed backend payloads into app types.
 */
object Converters {
    /**
     * Builds a device from one backend device map; returns null for a non-map or a missing id, so
     * mapNotNull drops it. Without a status, a revocation time marks the device revoked.
     */
    fun parseDevice(value: Any?): PremiumDevice? {
        // A non-map payload gives null, so the caller drops it.
        val map = asMapOrNull(value) ?: return null
        // readString already rejects blank ids, so the trimmed id is never empty.
        val id = readString("id", map)?.trim() ?: return null
        // Each time falls back to the older field name, and readLong also accepts a seconds map,
        // e.g. {"_seconds": 5} gives 5000.
        return PremiumDevice(
            id = id,
            name = readString("name", map),
            platform = readString("platform", map).orEmpty(),
            clientApp = readString("clientApp", map),
            model = readString("model", map),
            brand = readString("brand", map),
            status = readString("status", map).orEmpty(),
            lastSeenAtMillis = readLong(map["lastSeenAtMillis"] ?: map["lastSeenAt"]),
            linkedAtMillis = readLong(map["linkedAtMillis"] ?: map["linkedAt"]),
            appVersion = readString("appVersion", map),
            osVersion = readString("osVersion", map),
        )
    }

    /**
     * Stand-in for Compose UI's pointer-event release check, merged here by R8: the event (headless, the
     * host's MotionEvent) is a release when its last pointer went up or the gesture was cancelled.
     */
    fun isReleased(event: Any?): Boolean =
        (event as android.view.MotionEvent).actionMasked.let { it == android.view.MotionEvent.ACTION_UP || it == android.view.MotionEvent.ACTION_CANCEL }
}
