/*
 * Collects authRepository.stateFlow into a ViewModelCollector built from this view model and 1,
 * suspending while collection runs.
 */
package app.checkout

import app.collectors.ViewModelCollector

internal suspend fun DevicesViewModel.StateCollector() {
    authRepository.stateFlow.collect(ViewModelCollector(this, 1))
}
