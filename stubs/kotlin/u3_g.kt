/*
 * Stand-in for the Kotlin standard library's String.trim() under its renamed name (u3.g_2.z).
 */
package u3

internal object g_2 {
    fun z(label: String): String = label.trim()
}
