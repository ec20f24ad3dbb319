/* Stand-in for Compose UI's FocusRequester under its R8 name (V.j_2). */
package V

class j_2 {
    var focusRequested: Boolean = false

    fun requestFocus() { focusRequested = true }
}
