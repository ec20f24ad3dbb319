package app.checkout

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.callbacks.DeviceEvent
import app.signin.SignInUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Sign-in screen model. Its state follows the account repository, and failures come out once
 * through messageEvents.
 */
class SignInViewModel(
    internal val authRepository: AuthRepository,
) : ViewModel() {
    /** The last sign-in failure; it is shown once through messageEvents and then cleared. */
    val signInError = MutableStateFlow<DeviceEvent?>(null)

    /**
     * Started eagerly with the repository's current value, so state is right before anything
     * collects it.
     */
    val state: StateFlow<SignInUiState> = authRepository.stateFlow.map(::SignInUiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, SignInUiState(authRepository.stateFlow.value))

    /** Clearing each error as it is taken lets the same error show again the next time. */
    val messageEvents: Flow<DeviceEvent> = signInError.filterNotNull().onEach { signInError.value = null }

    fun signInIntent(): Intent = authRepository.signInIntent()

    fun signOut() {
        viewModelScope.launch {
            // A failed sign-out is only logged and raises no event, unlike a failed sign-in.
            runCatching { authRepository.signOut() }
                .onFailure { Log.w("SampleAuth", "Sign-out failed", it) }
        }
    }
}
