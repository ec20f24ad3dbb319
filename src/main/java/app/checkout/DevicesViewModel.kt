/*
 * Coordinates sign-in state, premium code recovery and listing, device listing, renaming,
 * revocation and checkout for one screen, keeping everything in one state flow and sending one-off
 * outcomes as events. Every change to the signed-in user resets or keeps the codes, then refreshes
 * access, which recovers a lifetime code, lists codes, picks a selection and loads that code's
 * devices. Device results are applied only if their code is still selected, so overlapping loads
 * cannot show another code's devices. Errors from every path go through handleError, which turns
 * them into one event.
 */
package app.checkout

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.callbacks.DeviceEvent
import app.zaldevel.DeviceAccessRepository
import app.zaldevel.PremiumCode
import app.zaldevel.PremiumCodeApi
import app.zaldevel.VivaCheckoutService
import com.google.firebase.functions.FirebaseFunctionsException
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DevicesViewModel(
    internal val authRepository: AuthRepository,
    internal val premiumCheckoutRepository: VivaCheckoutService,
    internal val premiumCodeRepository: PremiumCodeApi,
    internal val deviceRepository: DeviceAccessRepository,
) : ViewModel() {
    internal val mutableState = MutableStateFlow(CodesUiState())
    /**
     * With no replay, an event emitted while nothing collects is dropped. The spare buffer lets
     * tryEmit succeed without suspending while fewer than 12 events wait for slow collectors.
     */
    internal val eventFlow = MutableSharedFlow<DeviceEvent>(
        extraBufferCapacity = 12,
    )
    val state: StateFlow<CodesUiState> = mutableState.asStateFlow()
    /**
     * The LiveData and the SharedFlow read the same events, so each active collector of either
     * gets each event.
     */
    val eventLiveData: LiveData<DeviceEvent> = eventFlow.asLiveData()
    val messageEvents: SharedFlow<DeviceEvent> = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            authRepository.stateFlow
                .collectLatest { user ->
                    mutableState.update {
                        // Signing out (user null) clears codes, selection and devices. A signed-in
                        // user keeps what is loaded until the refresh replaces it.
                        it.copy(
                            user = user,
                            isRefreshing = false,
                            isLoading = false,
                            codes = if (user == null) emptyList() else it.codes,
                            selectedCode = if (user == null) null else it.selectedCode,
                            devices = if (user == null) DevicesUiState() else it.devices,
                        )
                    }
                    if (user != null) {
                        refreshAccess()
                    }
                }
        }
    }

    fun refreshAccess() {
        val current = mutableState.value
        // Reads the current user without suspending. With no user, it reports that an account is
        // needed and changes no state.
        if (current.user == null) {
            eventFlow.tryEmit(DeviceEvent.AccountRequired)
            return
        }

        viewModelScope.launch {
                mutableState.update { it.copy(isRefreshing = true, isLoading = true) }
            runCatching { premiumCheckoutRepository.refreshAccess() }
                .onFailure {
                    mutableState.update { state -> state.copy(isLoading = false) }
                    handleError(it, DeviceEvent.RefreshError)
                }
                .onSuccess {
                    // Listing failures here are not reported, because emitErrors is false.
                    recoverMobileLifetimeAccess(emitErrors = false)
                }
            // isLoading is cleared on the recovery path or on failure, so only isRefreshing is reset
            // here.
            mutableState.update { it.copy(isRefreshing = false) }
        }
    }

    internal suspend fun recoverMobileLifetimeAccess(emitErrors: Boolean) {
        mutableState.update { it.copy(isLoading = true) }
        // A failed recovery counts as zero recovered, so listing still runs and no recovered event
        // is sent.
        val recoveredCount = premiumCodeRepository.recoverLifetimeCode()
            .onFailure { Log.w("WaveoCodes", "recoverMobileLifetimeAccessCode failed", it) }
            .getOrDefault(0)
        val codes = premiumCodeRepository.listCodes(emptyList())
            .onFailure {
                mutableState.update { state -> state.copy(isLoading = false) }
                if (emitErrors) handleError(it, DeviceEvent.RecoverError)
            }
            .getOrNull() ?: return
        // Keeps the selection if its code is still listed, otherwise falls back to the first code.
        // For example, selected B with [A, B] stays B; with [A, C] it becomes A; an empty list
        // gives null and clears devices.
        val selectedCode = mutableState.value.selectedCode?.let { selected ->
            codes.firstOrNull { it.code == selected.code }
        } ?: codes.firstOrNull()
        mutableState.update {
            it.copy(
                isLoading = false,
                codes = codes,
                selectedCode = selectedCode,
                devices = if (selectedCode == null) DevicesUiState() else it.devices,
            )
        }
        if (selectedCode != null) {
            loadDevices(selectedCode)
        }
        if (recoveredCount > 0) {
            eventFlow.emit(DeviceEvent.MobileAccessRecovered)
        }
    }

    fun selectCode(code: PremiumCode) {
        // The selection is set before loading, so the stale-result check in loadDevices accepts
        // this load.
        mutableState.update { it.copy(selectedCode = code) }
        viewModelScope.launch {
            loadDevices(code)
        }
    }

    fun renameDevice(deviceId: String, name: String) {
        val code = mutableState.value.selectedCode ?: return
        // Trims the name and ignores a blank one. For example, "  Phone " becomes "Phone", and "
        // " does nothing.
        val cleanLabel = name.trim().takeIf { it.isNotBlank() } ?: return
        viewModelScope.launch {
            DeviceRenamer(code, deviceId, cleanLabel)
        }
    }

    fun renameSelectedCode(label: String) {
        val code = mutableState.value.selectedCode ?: return
        viewModelScope.launch {
            CodeRenamer(code, label)
        }
    }

    /** Reloads the codes at the person's request; a failed listing is reported. */
    fun refreshCodes() {
        viewModelScope.launch {
            RefreshLoader()
        }
    }

    fun notifyCodeCopied() {
        eventFlow.tryEmit(DeviceEvent.CodeCopied)
    }

    /** Opens the hosted checkout from the activity; without one the purchase is unavailable. */
    fun startCheckout(activity: Activity?) {
        viewModelScope.launch {
            // A missing activity reports that purchase is unavailable instead of launching.
            if (activity == null) eventFlow.emit(DeviceEvent.PurchaseUnavailable) else CheckoutLauncher(activity)
        }
    }

    fun revokeDevice(deviceId: String) {
        // Captures the selected code when called, so the revoke and the reload use that code even
        // if the selection changes meanwhile.
        val code = mutableState.value.selectedCode ?: return
        viewModelScope.launch {
            deviceRepository.revokeDeviceAccess(code.code, code.purchaseToken, deviceId)
                .onFailure { handleError(it, DeviceEvent.RevokeError) }
                .onSuccess {
                    eventFlow.emit(DeviceEvent.RevokeSuccess)
                    // After a revoke, reloads that code's devices, then refreshes access.
                    loadDevices(code)
                    refreshAccess()
                }
        }
    }

    internal suspend fun loadDevices(code: PremiumCode) {
        // Marks only the device list as loading and keeps the devices already shown.
        mutableState.update { it.copy(devices = it.devices.withLoading(true)) }
        val result = deviceRepository.listDevices(code.code, code.purchaseToken)
        result.fold(
            onSuccess = { devices ->
                // A load for a code that is no longer selected leaves the devices alone.
                mutableState.update { if (it.selectedCode?.code == code.code) it.copy(devices = DevicesUiState(false, devices)) else it }
            },
            onFailure = { error ->
                mutableState.update { it.copy(devices = it.devices.withLoading(false)) }
                Log.w(
                    "WaveoCodes",
                    "listDevices failed provider=${code.provider} purchaseTokenPresent=${code.purchaseToken.isNullOrBlank().not()}",
                    error,
                )
                handleError(error, DeviceEvent.DevicesLoadError)
            },
        )
    }

    /**
     * Permission denial maps to PermissionError. Unavailable, timeout and IOException map to
     * NetworkError. Any other error uses the caller's fallback event.
     */
    internal suspend fun handleError(error: Throwable, fallback: DeviceEvent) {
        val event = when {
            error is FirebaseFunctionsException -> when (error.code) {
                FirebaseFunctionsException.Code.PERMISSION_DENIED -> DeviceEvent.PermissionError
                FirebaseFunctionsException.Code.UNAVAILABLE,
                FirebaseFunctionsException.Code.DEADLINE_EXCEEDED -> DeviceEvent.NetworkError
                else -> fallback
            }
            error is IOException -> DeviceEvent.NetworkError
            else -> fallback
        }
        eventFlow.emit(event)
    }
}
