/*
 * Stand-in for Material 3's SnackbarHostState under the renamed package launcher.
 */
package launcher

typealias SignInLauncherState = androidx.compose.material3.SnackbarHostState
