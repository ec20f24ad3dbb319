/*
 * Stand-in for androidx.activity.compose's locals under the renamed package activitylocals.
 */
package activitylocals

typealias LocalBackDispatcher = androidx.activity.compose.LocalOnBackPressedDispatcherOwner
typealias LocalResultRegistry = androidx.activity.compose.LocalActivityResultRegistryOwner
