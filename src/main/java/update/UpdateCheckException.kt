package update

/**
 * Why an update check failed.
 */
internal enum class UpdateErrorType { Network, NoApkAsset }

/**
 * Thrown by UpdateChecker.check() with the kind of failure.
 */
internal class UpdateCheckException(val type: UpdateErrorType) : Exception(type.name)
