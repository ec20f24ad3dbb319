/* Stand-in for Compose UI's node record as compiled into the app: a record that may be sealed. */
package app.nodes

open class Record {
    var sealed: Boolean = false
}
