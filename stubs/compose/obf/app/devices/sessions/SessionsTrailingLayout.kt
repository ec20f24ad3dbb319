/* Stand-in for material3 Scaffold's FabPlacement: where the floating action button goes. */
package app.devices.sessions

class SessionsTrailingLayout(val endX: Int)
