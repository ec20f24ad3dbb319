package util

/*
 * Readers for callable-function payloads, which arrive as loosely typed maps and lists.
 */

/**
 * Returns the value as a map with String keys, or null when it is not a map.
 */
fun asMapOrNull(value: Any?): Map<String, Any?>? =
    (value as? Map<*, *>)?.mapKeys { it.key.toString() }

/**
 * Returns the value under key when it is a non-blank String, else null.
 */
fun readString(key: String, map: Map<String, Any?>): String? =
    (map[key] as? String)?.takeIf(String::isNotBlank)

/**
 * Reads a Number, or a String holding a whole number, as Int; anything else gives null.
 */
fun readInt(key: String, map: Map<String, Any?>): Int? =
    when (val raw = map[key]) {
        is Number -> raw.toInt()
        is String -> raw.trim().toIntOrNull()
        else -> null
    }

/**
 * Reads a Number or numeric String as Long. A serialised timestamp map ({"_seconds": s} or
 * {"seconds": s}) gives its time in milliseconds.
 */
fun readLong(value: Any?): Long? =
    when (value) {
        is Number -> value.toLong()
        is String -> value.trim().toLongOrNull()
        is Map<*, *> -> readLong(value["_seconds"] ?: value["seconds"])?.times(1000)
        else -> null
    }
