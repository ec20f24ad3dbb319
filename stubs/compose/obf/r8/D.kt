/* Stand-in for a Material 3 default value holder under its R8 name (package D). */
package D

/** A material3 default value holder. */
class N0_2
