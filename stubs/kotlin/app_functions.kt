/* Stand-in name for the function type of arity 1 under the scrambled package app.functions. */
package app.functions

typealias ComposableCallback = functions.ComposableCallback
