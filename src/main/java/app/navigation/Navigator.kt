package app.navigation

/** The devices view model, under the name the themed content uses. */
typealias Navigator = app.checkout.DevicesViewModel
