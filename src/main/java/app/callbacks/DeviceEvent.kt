/*
 * Pairs each one-shot outcome of sign-in, purchase, rename, revoke, recovery, refresh and loading
 * with the string resource that describes it.
 */
package app.callbacks

import com.waveo.companion.R

/**
 * One-shot messages of the view models; each is shown as a snackbar with its message text.
 */
enum class DeviceEvent(val messageRes: Int) {
    /**
     * The entries run in alphabetical order, so adding one shifts the ordinals of all that follow
     * it.
     */
    AccountRequired(R.string.event_account_required),
    CodeCopied(R.string.event_code_copied),
    CodeRenameError(R.string.event_code_rename_error),
    CodeRenameSuccess(R.string.event_code_rename_success),
    DeviceRenameError(R.string.event_device_rename_error),
    DeviceRenameSuccess(R.string.event_device_rename_success),
    DevicesLoadError(R.string.event_devices_load_error),
    /**
     * ActionCallback raises this one when sign-in is tapped while no result launcher exists.
     */
    GoogleSignInUnavailable(R.string.event_google_sign_in_unavailable),
    MobileAccessRecovered(R.string.event_mobile_access_recovered),
    NetworkError(R.string.event_network_error),
    PermissionError(R.string.event_permission_error),
    PurchaseSuccess(R.string.event_purchase_success),
    PurchaseUnavailable(R.string.event_purchase_unavailable),
    RecoverError(R.string.event_recover_error),
    RefreshError(R.string.event_refresh_error),
    RevokeError(R.string.event_revoke_error),
    RevokeSuccess(R.string.event_revoke_success),
    SignInError(R.string.event_sign_in_error),
}
