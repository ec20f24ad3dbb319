/* Stand-in name for kotlin.Unit under the scrambled package core: see results.UnitResult. */
package core

typealias UnitResult = results.UnitResult
