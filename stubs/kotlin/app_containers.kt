/*
 * Stand-in names for kotlin.collections.AbstractCollection and AbstractMap under the scrambled package
 * app.containers (their toString guards against printing themselves).
 */
package app.containers

typealias CollectionView = kotlin.collections.AbstractCollection<*>

typealias MapView = kotlin.collections.AbstractMap<*, *>
