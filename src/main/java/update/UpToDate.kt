/*
 * Result when the latest release is not newer than the installed version.
 */
package update

internal data class UpToDate(val currentVersion: String) : UpdateCheckResult() {
    override fun toString(): String = "UpToDate(currentVersion=$currentVersion)"
}
