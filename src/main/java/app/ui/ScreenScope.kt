package app.ui

/** The language callback under the name the screen content uses. */
typealias ScreenScope = lambdas.LocaleCallback
