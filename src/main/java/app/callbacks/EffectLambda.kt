package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.v_2
import app.checkout.DevicesViewModel
import app.zaldevel.PremiumDevice

/**
 * One-argument callback that dispatches on kind; owner, target and state are cast to the types
 * that kind expects.
 */
class EffectLambda private constructor(
    private val owner: Any?,
    private val target: Any?,
    private val state: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /** Kind 0: save action of the rename-device dialog; it is called with the new name. */
    constructor(
        onRename: (String, String) -> Unit,
        device: PremiumDevice,
        renameTarget: MutableState<Any?>,
    ) : this(onRename, device, renameTarget, 0)

    /**
     * Kind 1: DisposableEffect body that refreshes the codes whenever the screen resumes with
     * someone signed in; disposing it removes the observer again.
     */
    constructor(
        lifecycleOwner: v_2,
        viewModel: DevicesViewModel,
        signInState: Any?,
        kind: Int,
    ) : this(lifecycleOwner as Any, viewModel as Any, signInState, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            // Clearing the target closes the dialog before the rename runs.
            (state as MutableState<Any?>).value = null
            (owner as (String, String) -> Unit).invoke((target as PremiumDevice).id, argument as String)
            // Returns Unit so both kinds fit the one (Any?) -> Any? type.
            Unit
        }
        else -> {
            // Any kind other than 0 lands here, so owner must be a v_2.
            val lifecycleOwner = owner as v_2
            // A new observer is made each time the effect runs, holding the view model and the
            // sign-in state.
            val observer = LifecycleObserverAdapter(0, target, state)
            lifecycleOwner.lifecycle.addObserver(observer)
            // The effect's dispose runs this returned value. It holds the same owner and observer,
            // so the observer removed is the one added here.
            ActionRunnable(0, lifecycleOwner, observer)
        }
    }
}
