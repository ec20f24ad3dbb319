/*
 * Result carrying the release info when a newer version exists.
 */
package update

internal data class UpdateAvailable(val info: AppUpdateInfo) : UpdateCheckResult() {
    override fun toString(): String = "UpdateAvailable(info=$info)"
}
