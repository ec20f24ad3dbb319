/*
 * Stand-in for androidx.lifecycle's LiveData and Flow.asLiveData (AndroidX, not served here): a holder
 * of the latest value. A LiveData made from a flow starts collecting it on the main thread the first
 * time its value is read, and from then on holds the latest item.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class LiveData<T> {
    @Volatile private var latest: T? = null

    open val value: T?
        get() = latest

    protected fun setValue(value: T) {
        latest = value
    }
}

fun <T> Flow<T>.asLiveData(): LiveData<T> = FlowLiveData(this)

private class FlowLiveData<T>(private val flow: Flow<T>) : LiveData<T>() {
    private var started = false

    override val value: T?
        get() {
            synchronized(this) {
                // Collection starts on the first read of value here. AndroidX starts it when the
                // first active observer is added.
                if (!started) {
                    started = true
                    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch { flow.collect { setValue(it) } }
                }
            }
            return super.value
        }
}
