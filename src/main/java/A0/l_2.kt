package A0

/** The language callback under the name the screen content uses. */
typealias l_2 = lambdas.LocaleCallback
