/*
 * Refreshes by running lifetime-access recovery with emitErrors set to true.
 */
package app.checkout

internal suspend fun DevicesViewModel.RefreshLoader() {
    recoverMobileLifetimeAccess(emitErrors = true)
}
