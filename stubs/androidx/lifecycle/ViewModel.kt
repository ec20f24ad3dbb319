/*
 * Stand-in for androidx.lifecycle's ViewModel, viewModelScope, ViewModelStore, ViewModelStoreOwner,
 * ViewModelProvider (with its Factory and NewInstanceFactory), HasDefaultViewModelProviderFactory
 * and androidx.lifecycle.viewmodel.CreationExtras (AndroidX, not
 * served here): a store keeps one view model per key until it is cleared; clearing cancels the
 * view model's scope and calls onCleared.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ViewModel {
    internal var scope: CoroutineScope? = null
    private var cleared = false

    protected open fun onCleared() {}

    internal fun clear() {
        synchronized(this) {
            cleared = true
            scope
        }?.cancel()
        onCleared()
    }

    internal fun scopeOrNew(): CoroutineScope = synchronized(this) {
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
            if (cleared) it.cancel()
        }
    }
}

/** Coroutines of this view model, on the main thread; cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = scopeOrNew()

class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]

    /** Clears every view model and forgets them. */
    fun clear() {
        val all = map.values.toList()
        map.clear()
        all.forEach { it.clear() }
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory
    val defaultViewModelCreationExtras: CreationExtras
}

class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val defaultCreationExtras: CreationExtras = extras.EmptyExtras,
) {
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: NewInstanceFactory(),
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: extras.EmptyExtras,
    )

    /** The store's view model of modelClass, made by the factory the first time. */
    operator fun <T : ViewModel> get(modelClass: Class<T>): T {
        // This stub falls back to the binary name when there is no canonical name. AndroidX
        // rejects such local or anonymous classes with IllegalArgumentException.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (modelClass.canonicalName ?: modelClass.name)
        val existing = store[key]
        if (modelClass.isInstance(existing)) return modelClass.cast(existing)!!
        val created = factory.create(modelClass, defaultCreationExtras)
        store.put(key, created)
        return created
    }

    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T
    }

    /** Makes a view model with its no-argument constructor. */
    open class NewInstanceFactory : Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            try {
                modelClass.getDeclaredConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
    }
}
