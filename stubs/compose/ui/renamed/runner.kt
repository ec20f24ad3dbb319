/*
 * Stand-in for running a pointer-input task in its input scope, under the renamed package runner.
 */
package runner

import pointer.InputScope

object ScopeRunner {
    suspend fun execute(scope: InputScope, task: Any?) {
        @Suppress("UNCHECKED_CAST")
        (task as? suspend (InputScope) -> Any?)?.invoke(scope)
    }
}
