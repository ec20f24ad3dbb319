/*
 * Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Empty under the scrambled name
 * extras.EmptyExtras (INSTANCE as the files read it): creation extras with no values.
 */
package extras

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras : CreationExtras() {
    val INSTANCE: EmptyExtras
        get() = this
}
