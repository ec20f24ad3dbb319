/*
 * Stand-in name for the Jetpack Compose animation callback that SwitchLambda kind 22 calls with a value and its
 * converted form (app.callbacks.Updater): a function of two arguments.
 */
package app.callbacks

typealias Updater = (Any?, Any?) -> Unit
