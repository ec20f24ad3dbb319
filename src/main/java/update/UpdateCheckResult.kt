package update

/**
 * Outcome of an update check: UpToDate or UpdateAvailable.
 */
internal sealed class UpdateCheckResult
