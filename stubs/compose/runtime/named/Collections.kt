/*
 * Stand-in for Compose runtime's MutableVector as renamed in the app (collections.VectorList).
 */
package collections

class VectorList {
    val vector = ArrayList<Any?>()
    fun get(index: Int): Any? = vector[index]
}
