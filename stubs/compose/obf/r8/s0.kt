/*
 * Stand-in for Compose UI semantics under their R8 names (package s0): the property receiver,
 * semantics keys, SemanticsActions / SemanticsProperties holders and AccessibilityAction.
 */
package s0

/** A semantics key; a(receiver, value) sets it on the receiver. */
class Key(val name: String) {
    fun a(receiver: j_2, value: Any?) = receiver.d(this, value)
    override fun toString() = name
}

/** SemanticsPropertyReceiver: the properties set so far. */
class j_2 {
    val properties: MutableMap<Key, Any?> = LinkedHashMap()

    fun d(key: Key, value: Any?) {
        properties[key] = value
    }
}

/** AccessibilityAction(label, action). */
class a_2(val label: String?, val action: Function<*>?)

/** SemanticsActions. */
object i {
    @JvmField val b = Key("OnClick")
    @JvmField val c = Key("OnLongClick")
    @JvmField val g = Key("SetSelection")
    @JvmField val h = Key("SetText")
    @JvmField val l = Key("InsertTextAtCursor")
    @JvmField val m = Key("OnImeAction")
    @JvmField val n = Key("CopyText")
    @JvmField val o = Key("CutText")
    @JvmField val p = Key("PasteText")
}

/** SemanticsProperties. */
object q_2 {
    @JvmField val i = Key("Disabled")
    @JvmField val x = Key("EditableText")
    @JvmField val y = Key("TextSelectionRange")
    @JvmField val z = Key("ImeAction")
}

/** getTextLayoutResult(action). */
object s_2 {
    private val GetTextLayoutResult = Key("GetTextLayoutResult")

    @JvmStatic
    fun c(receiver: j_2, action: Function<*>?) = receiver.d(GetTextLayoutResult, a_2(null, action))
}
