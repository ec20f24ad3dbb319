/*
 * Stand-in for the state holder type of a Compose UI input scope under the renamed package states
 * (ScopeLookup.find(scope).state). Plain: identity only.
 */
package states

class StateHolder
