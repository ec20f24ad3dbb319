/*
 * Stand-in for Compose lazy-layout's nearest-range state under the renamed package lazylayout.
 */
package lazylayout

class RangeState(@JvmField val value: Any?)
