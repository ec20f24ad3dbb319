/*
 * Stand-in for Jetpack Compose's ComposableLambdaImpl as the Java files construct it
 * (lambdas.KeyedLambda).
 */
package lambdas

/** Java-constructed composable lambda (key, block, tracked). */
class KeyedLambda(key: Int, block: Any?, tracked: Boolean) : composables.ComposableLambda(key, block, tracked)
