package app.data

/** The sign-in view model, under the name the themed content uses. */
typealias AppRepository = app.checkout.SignInViewModel
