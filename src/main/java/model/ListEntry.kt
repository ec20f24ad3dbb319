package model

/** An entry of the code list: a premium code. */
typealias ListEntry = app.zaldevel.PremiumCode
