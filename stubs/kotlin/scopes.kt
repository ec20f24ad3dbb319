/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under the scrambled name scopes.CoroutineScope (a
 * cast in the Java suspend bodies): the real scope interface under another name.
 */
package scopes

interface CoroutineScope : kotlinx.coroutines.CoroutineScope
