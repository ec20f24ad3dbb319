/*
 * Asks the GitHub releases API for a repository's latest release, picks one APK asset and compares
 * the release version with the installed version. check runs on one HttpURLConnection that is
 * disconnected in finally. Missing assets and bad statuses become UpdateCheckException, while I/O
 * and JSON errors propagate as thrown.
 */
package update

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONObject

internal class UpdateChecker(private val appContext: Context) {
    suspend fun check(): UpdateCheckResult {
        val context = appContext.applicationContext
        val repository = context.getString(2131492882)
        val expectedAssetName = context.getString(2131492876)
        // Keywords are trimmed, lowercased with Locale.US and blanks dropped, so "Arm64, ,x86"
        // becomes [arm64, x86]; an empty list means no preference.
        val assetPreferences = expectedAssetName.split(',')
            .map { it.trim().lowercase(Locale.US) }
            .filter { it.isNotEmpty() }

        val connection = (
                URL("https://api.github.com/repos/$repository/releases/latest")
                    .openConnection() as HttpURLConnection
                ).apply {
                requestMethod = "GET"
                setRequestProperty("Accept", "application/vnd.github+json")
                setRequestProperty("User-Agent", "Waveo-App-Updater")
                connectTimeout = 12000
                readTimeout = 12000
            }

        try {
            val responseCode = connection.responseCode
            // Any status outside 200..299 becomes a Network error; connection failures throw from
            // responseCode itself.
            if (responseCode !in 200..299) {
                throw UpdateCheckException(UpdateErrorType.Network)
            }

            val responseText = connection.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(responseText)
            val tagName = json.optString("tag_name")
            val releaseName = json.optString("name")
            val assets = json.optJSONArray("assets")
                ?: throw UpdateCheckException(UpdateErrorType.NoApkAsset)

            var selectedAsset: JSONObject? = null
            var fallbackAsset: JSONObject? = null
            var apkCount = 0
            // An asset counts as an APK by file name, URL suffix or package MIME type. The first
            // APK is kept as the fallback, and the first APK whose lowercased name contains a
            // keyword ends the scan.
            for (index in 0 until assets.length()) {
                val asset = assets.optJSONObject(index) ?: continue
                val name = asset.optString("name")
                val url = asset.optString("browser_download_url")
                val contentType = asset.optString("content_type")

                val isApk = name.endsWith(".apk", ignoreCase = true) ||
                        url.endsWith(".apk", ignoreCase = true) ||
                        contentType.equals("application/vnd.android.package-archive", ignoreCase = true)
                if (!isApk) continue

                apkCount++
                if (fallbackAsset == null) fallbackAsset = asset

                val normalizedName = name.lowercase(Locale.US)
                if (assetPreferences.isNotEmpty() &&
                    assetPreferences.any { keyword -> normalizedName.contains(keyword) }
                ) {
                    selectedAsset = asset
                    break
                }
            }

            // Without a preferred match, only a single APK asset is taken
            selectedAsset = selectedAsset
                ?: (if (apkCount == 1) fallbackAsset else null)
                ?: throw UpdateCheckException(UpdateErrorType.NoApkAsset)

            val downloadUrl = selectedAsset.optString("browser_download_url")
            // optString yields an empty string for a missing key, so the blank check also covers
            // an absent URL.
            if (downloadUrl.isNullOrBlank()) throw UpdateCheckException(UpdateErrorType.NoApkAsset)

            // Prefers the release name over the tag and strips leading version markers, e.g.
            // "Version 2.1.0" gives "2.1.0" and "v.3.0" gives "3.0".
            val normalizedVersion = releaseName.ifBlank { tagName }
                .trim()
                .removePrefix("Version")
                .removePrefix("version")
                .removePrefix("v.")
                .removePrefix("V.")
                .removePrefix("v")
                .removePrefix("V")
                .trim()

            // A name that is only a marker, such as "v", normalizes to blank and falls back to the
            // tag.
            val versionName = normalizedVersion.ifBlank { tagName }
            val info = AppUpdateInfo(
                versionName = versionName,
                tagName = tagName,
                assetName = selectedAsset.optString("name"),
                downloadUrl = downloadUrl
            )

            // A null or blank installed versionName falls back to a string resource.
            val currentVersion = context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName
                .orEmpty()
                .ifBlank { context.getString(2131492898) }

            val latest = SemanticVersion.parse(info.versionName)
            val current = SemanticVersion.parse(currentVersion)
            // Digit runs compare left to right, padded with zeros. "1.10" ([1, 10]) beats "1.9.3"
            // because 10 > 9, while "2.0" equals "2".
            return if (latest > current) {
                UpdateAvailable(info)
            } else {
                UpToDate(currentVersion = currentVersion)
            }
        } finally {
            connection.disconnect()
        }
    }
}
