/* Stand-in for Compose UI's vector PathBuilder under its R8 name (F.m0_2): records path nodes in order. */
package F

data class PathNode(val command: String, val args: List<Float>)

class m0_2(val capacity: Int) {
    @JvmField val b: MutableList<Any?> = ArrayList(capacity)

    private fun add(command: String, vararg args: Float) { b.add(PathNode(command, args.toList())) }

    /**
     * Each call here returns Unit, unlike Compose's PathBuilder, whose path commands return the
     * builder itself for chaining.
     */
    fun k(x: Float, y: Float) = add("M", x, y)
    fun i(x: Float, y: Float) = add("L", x, y)
    fun j(dx: Float, dy: Float) = add("l", dx, dy)
    fun g(x: Float) = add("H", x)
    fun h(dx: Float) = add("h", dx)
    fun q(dy: Float) = add("v", dy)
    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    fun l(x1: Float, y1: Float, x2: Float, y2: Float) = add("S", x1, y1, x2, y2)
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("s", dx1, dy1, dx2, dy2)
    fun d() = add("Z")
}
