/* Stand-in for Compose foundation's InteractionSource under its R8 name (q.l_2; a cast type). */
package q

open class l_2
