/*
 * Stand-in for a flow whose collection is switched on and off by a lifecycle, under the renamed
 * package flows: it wraps the state holder it reads from.
 */
package flows

class ControlledFlow(val source: Any?) {
    var active: Boolean = false
}
