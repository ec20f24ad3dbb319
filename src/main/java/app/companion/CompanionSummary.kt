package app.companion

/** The same account summary under this package name. */
typealias CompanionSummary = app.summary.CompanionSummary
