/*
 * Stand-in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX, not served here): what a factory
 * is handed when it makes a view model. No caller reads a value from it, so it carries none; the
 * empty one is extras.EmptyExtras.
 */
package androidx.lifecycle.viewmodel

abstract class CreationExtras
