package app.callbacks

// Names under which the screens' classes were also called; each is the class it names, and the
// screens call the class itself.

typealias CompanionAppContent = ThemedContentLambda
typealias ScreenContentLambda = PremiumCodesContent
typealias ScreenContent = PhoneCodeContent
typealias LaunchRestart = PhoneCodeSectionLambda
typealias CodeCardContent = CardContentLambda
typealias CodeRowRestart = ScreenCallWrapper
typealias CodeActionLambda = PremiumActionLambda
typealias RemoveConfirm = PremiumActionLambda
typealias StateToggle = StateSetterLambda
typealias SnackbarSlot = DispatchLambda
typealias PlaceholderRestart = ActionIcons
typealias SignInResultCallback = GoogleSignInCallback
typealias LauncherDisposer = SwitchLambda
typealias SignInErrorEffect = CollectStringsContinuation
typealias DevicesErrorEffect = CollectOtherStringsContinuation
typealias AccountAnalyticsEffect = AnalyticsUserIdSetter
typealias ScreenAnalyticsEffect = ScreenViewLogger
typealias SelectionResetEffect = ProfileStateUpdater
typealias LaunchEffect = SetTrueEffect
typealias LaunchedEffectBlock = DelayedSetTrue
typealias ComposableContent = ComposeKeys
typealias CardIcons = ComposeKeys
typealias QueryChange = StateValueSetter
typealias DevicesAction = SelectionCallback
