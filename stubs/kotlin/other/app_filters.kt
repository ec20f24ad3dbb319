/*
 * Stand-in for a Jetpack Compose internal merged into SwitchLambda (kind 5), under the scrambled package
 * app.filters: a filter with an optional predicate. Plain.
 */
package app.filters

import java.util.function.Predicate

class Filter(val predicate: Predicate<Any?>?)
