/*
 * Stand-in for a toolkit filter under the scrambled package app.filters: an optional predicate.
 * Plain.
 */
package app.filters

import java.util.function.Predicate

class Filter(val predicate: Predicate<Any?>?)
