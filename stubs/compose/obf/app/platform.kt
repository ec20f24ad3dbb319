/*
 * Stand-in for Compose UI platform pieces as compiled into the app: the global "apply scheduled"
 * flag, and the platform owner's snapshot observer.
 */
package app.platform

import java.util.concurrent.atomic.AtomicBoolean

object Flags {
    @JvmField val scheduled = AtomicBoolean(false)
}

class PlatformOwner {
    val snapshotObserver = SnapshotObserver()

    /** Runs observed blocks; headless, a block simply runs (reads are not tracked). */
    class SnapshotObserver {
        fun commitObservationWithSource(target: Any, onChanged: (Any?) -> Unit, block: () -> Unit) = block()
    }
}

