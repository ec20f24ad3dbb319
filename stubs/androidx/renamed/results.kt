/*
 * Stand-in names for androidx.activity.result under the scrambled package results: the launcher the
 * sign-in screen registers (an Intent launcher).
 */
package results

typealias ResultLauncher = launchers.ResultLauncher<android.content.Intent>

