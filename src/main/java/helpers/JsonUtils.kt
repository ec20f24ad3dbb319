package helpers

import util.asMapOrNull

object JsonUtils {
    /**
     * Same as util.asMapOrNull: the value as a map with String keys, or null.
     */
    fun asMap(value: Any?): Map<String, Any?>? = asMapOrNull(value)
}
