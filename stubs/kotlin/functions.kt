/*
 * Stand-in for the Kotlin function interfaces under the scrambled package functions: SuspendBlock is
 * kotlin.jvm.functions.Function2 as an interface Java can implement (compiled suspend bodies and
 * composable lambdas); ComposableAction and ComposableCallback are the function types of arity 0 and 1.
 */
package functions

interface SuspendBlock : Function2<Any?, Any?, Any?>

typealias ComposableAction = () -> Any?

typealias ComposableCallback = (Any?) -> Any?
