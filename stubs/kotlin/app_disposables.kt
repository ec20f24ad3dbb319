/*
 * Stand-in name for kotlinx.coroutines.DisposableHandle under the scrambled package app.disposables.
 */
package app.disposables

typealias Disposable = kotlinx.coroutines.DisposableHandle
