/*
 * Stand-in for a Compose runtime merged lambda class (app.ui.ActionLambda); kind 11 sends the
 * snapshot observer's queued notifications.
 */
package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (target as SnapshotStateObserver).sendNotifications()
            else -> throw IllegalArgumentException("ActionLambda kind $kind")
        }
    }
}
