package signin

/** The same sign-in state under this package name. */
typealias SignInUiState = app.signin.SignInUiState
