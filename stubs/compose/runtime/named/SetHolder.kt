/*
 * Stand-in for Jetpack Compose runtime internals as R8 renamed them in the app (app.collections,
 * app.nodes.Holder, app.observers, app.snapshots, app.ui.ActionLambda, collections.VectorList,
 * state.*, P.q_2). Only library internals touch these: they hold values and nothing more.
 */
package app.collections

/** A set of values recorded under one key. */
class SetHolder : LinkedHashSet<Any?>()
