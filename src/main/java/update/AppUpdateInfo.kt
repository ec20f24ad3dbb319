/*
 * Holds the version name, tag, chosen asset name and download URL that UpdateChecker takes from
 * the latest release.
 */
package update

@Suppress("ConstructorParameterNaming")
internal data class AppUpdateInfo(
    val versionName: String,
    val tagName: String,
    val assetName: String,
    val downloadUrl: String
) {
    override fun toString(): String =
        "AppUpdateInfo(versionName=$versionName, tagName=$tagName, " +
                "assetName=$assetName, downloadUrl=$downloadUrl)"
}
