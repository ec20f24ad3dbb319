/*
 * Stand-in for androidx.activity.result (AndroidX, not served here): ActivityResult,
 * ActivityResultCallback, ActivityResultRegistry and its owner. A registry
 * hands out launchers (launchers.ResultLauncher, ActivityResultLauncher's stand-in) per key, each with
 * its own request code; launch asks the owner to start the activity (onLaunch), and dispatchResult
 * takes the activity's result back to the key's callback through the contract. A result that arrives while no callback is registered
 * under its key waits until one is.
 */
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ActivityResult(val resultCode: Int, val data: Intent?)

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultRegistry {
    private class Registration<O>(val contract: ActivityResultContract<*, O>, val callback: ActivityResultCallback<O>) {
        fun deliver(result: ActivityResult) = callback.onActivityResult(contract.parseResult(result.resultCode, result.data))
    }

    private val keyToCode = HashMap<String, Int>()
    private val codeToKey = HashMap<Int, String>()
    private val registrations = HashMap<String, Registration<*>>()
    private val pending = HashMap<String, ActivityResult>()
    /**
     * Request codes here count up from 0x10000, unlike AndroidX, which draws them at random above
     * that value.
     */
    private var nextCode = 0x10000

    /** Starts what contract makes of input, so that its result comes back to dispatchResult with requestCode. */
    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I)

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): launchers.ResultLauncher<I> {
        val code = keyToCode.getOrPut(key) { (nextCode++).also { codeToKey[it] = key } }
        val registration = Registration(contract, callback)
        registrations[key] = registration
        pending.remove(key)?.let { registration.deliver(it) }
        return object : launchers.ResultLauncher<I>() {
            override fun launch(input: I) {
                check(keyToCode[key] == code) { "Launcher for key $key was unregistered" }
                onLaunch(code, contract, input)
            }

            override fun unregister() = this@ActivityResultRegistry.unregister(key)
        }
    }

    /** Gives a finished activity's result to the callback of requestCode; false if the code is not ours. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = codeToKey[requestCode] ?: return false
        val result = ActivityResult(resultCode, data)
        val registration = registrations[key]
        if (registration != null) registration.deliver(result) else pending[key] = result
        return true
    }

    internal fun unregister(key: String) {
        keyToCode.remove(key)?.let { codeToKey.remove(it) }
        registrations.remove(key)
        pending.remove(key)
    }
}
