/*
 * Adapts a callback that takes a PremiumDevice into a no-argument function; every kind value calls
 * block(owner).
 */
package app.callbacks

import app.zaldevel.PremiumDevice

class ArgInvokeLambda(
    val block: (PremiumDevice) -> Unit,
    val owner: PremiumDevice,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> block(owner)
            else -> block(owner)
        }
    }
}
