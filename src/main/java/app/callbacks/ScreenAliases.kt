package app.callbacks

// The name under which the device list's selection callback was also called; the screens use it.

typealias DevicesAction = SelectionCallback
