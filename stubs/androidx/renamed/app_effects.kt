/*
 * Stand-in name for androidx.activity.result.ActivityResultLauncher under the scrambled package
 * app.effects (the launcher a disposal unregisters).
 */
package app.effects

typealias EffectOwner = launchers.ResultLauncher<*>
