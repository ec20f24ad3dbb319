package handlers

/** The language callback under the name the screen content uses. */
typealias ActionHandler = lambdas.LocaleCallback
