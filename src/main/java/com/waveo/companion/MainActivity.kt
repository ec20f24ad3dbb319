/*
 * Hosts the Compose screens on a plain Activity and implements the lifecycle, view-model,
 * activity-result and back-press owners itself. Each platform callback is forwarded into
 * lifecycleRegistry, so the observer added in init sees the same events as the activity. onCreate
 * sets a ComposeView whose root content is a DispatchLambda. View models come from
 * ScreenViewModels and survive a configuration change: onRetainNonConfigurationInstance hands out
 * the store, and the next instance takes it back lazily. Results of launched contracts return
 * through onActivityResult into the registry.
 */
package com.waveo.companion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.callbacks.LifecycleObserverAdapter
import app.auth.AuthRepository
import app.callbacks.DispatchLambda
import app.checkout.DevicesViewModel
import app.checkout.SignInViewModel
import extras.EmptyExtras
import app.zaldevel.DeviceAccessRepository
import app.zaldevel.PremiumCodeApi
import app.zaldevel.VivaCheckoutService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions

/**
 * The app's one activity: it shows the companion screens and is the owner they need of a
 * lifecycle, of view models, of activity results and of back presses.
 */
class MainActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
    ActivityResultRegistryOwner, OnBackPressedDispatcherOwner {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    /**
     * The activity callbacks below move this registry from state to state.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // Kept across a configuration change through the non-configuration instance.
    override val viewModelStore: ViewModelStore by lazy {
        // Takes back the store returned by onRetainNonConfigurationInstance. On a first launch
        // that value is null, so a new store is made.
        lastNonConfigurationInstance as? ViewModelStore ?: ViewModelStore()
    }
    /**
     * Used whenever a view model is requested without a factory of its own.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = ScreenViewModels()
    override val defaultViewModelCreationExtras: CreationExtras = EmptyExtras

    /** A launch starts the contract's intent for a result; the result comes back through onActivityResult. */
    override val activityResultRegistry: ActivityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I) {
            // The registry's request code goes with the intent so that onActivityResult can route
            // the result back to the launcher.
            startActivityForResult(contract.createIntent(this@MainActivity, input), requestCode)
        }
    }

    /** A back press that no screen takes finishes the activity. */
    override val onBackPressedDispatcher = OnBackPressedDispatcher { finish() }

    init {
        // On create, the back dispatcher takes the window's system back dispatcher (kind 2).
        lifecycleRegistry.addObserver(LifecycleObserverAdapter(2, onBackPressedDispatcher, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(this)
        // Sent before setContent, so observers such as the one added in init see CREATED before
        // the screens first compose.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val content = ComposeView(this)
        @Suppress("UNCHECKED_CAST")
        content.setContent(DispatchLambda(this, 16) as (Composer, Int) -> Any?)
        setContentView(content)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        // On the way down the event is sent before super. On the way up, in onStart and onResume,
        // super runs first.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    /**
     * Returns the store, so the next instance's lazy viewModelStore picks it up.
     */
    override fun onRetainNonConfigurationInstance(): Any = viewModelStore

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // The view models outlive a configuration change only.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
        super.onDestroy()
    }

    @Deprecated("Results of the activity result registry")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // dispatchResult returns false when no launcher in the registry owns this request code,
        // and only then does the platform handling run.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Back presses go through the back dispatcher")
    override fun onBackPressed() {
        // Routes the system back press to the dispatcher, so screen callbacks see it before the
        // fallback.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Builds the screens' view models; both share one account repository, and the backend
     * repositories share one functions client.
     */
    private inner class ScreenViewModels : ViewModelProvider.Factory {
        /**
         * Lazy because the factory is built during the activity's construction, before the
         * activity has a context. applicationContext is read only when the first view model is
         * created.
         */
        private val authRepository by lazy { AuthRepository(applicationContext) }
        /**
         * Fetched only when a DevicesViewModel is built; SignInViewModel does not use it.
         */
        private val functions by lazy { FirebaseFunctions.getInstance() }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
            // Each create call builds a new instance. The view model store keeps whichever
            // instance it receives for its key.
            SignInViewModel::class.java -> SignInViewModel(authRepository)
            DevicesViewModel::class.java -> DevicesViewModel(
                authRepository,
                VivaCheckoutService(functions),
                PremiumCodeApi(functions),
                DeviceAccessRepository(functions),
            )
            else -> throw IllegalArgumentException("No view model ${modelClass.name} in this app")
        } as T
    }
}
