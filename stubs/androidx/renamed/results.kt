/*
 * Stand-in names for androidx.activity.result under the scrambled package results: the launcher the
 * sign-in screen registers (an Intent launcher) and the registry owner.
 */
package results

typealias ResultLauncher = launchers.ResultLauncher<android.content.Intent>

typealias ResultRegistryOwner = androidx.activity.result.ActivityResultRegistryOwner
