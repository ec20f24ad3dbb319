package signin

/** The same sign-in view model under this package name. */
typealias SignInViewModel = app.checkout.SignInViewModel
