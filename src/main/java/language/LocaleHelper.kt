package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's own language: the chosen tag is stored, and the screens' context and configuration
 * follow it. A blank tag means the system language.
 */
object LocaleHelper {
    /**
     * The preferences file and key hold the tag between launches; renaming either loses the stored
     * choice.
     */
    private const val PREFERENCES = "companion_language"
    private const val KEY_LANGUAGE = "language_tag"

    /** The languages the app ships strings for: res/values holds English only. */
    val SHIPPED_LANGUAGES = listOf("en")

    /**
     * Gives "" when nothing is stored, which the other methods read as the system language.
     */
    fun currentLanguage(context: Context): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "").orEmpty()

    /**
     * apply() writes in the background; reads in the same process see the new tag at once.
     */
    fun saveLanguage(context: Context, tag: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, tag).apply()
    }

    /**
     * Works on a copy, so the context's own configuration is left unchanged.
     */
    fun localizedConfiguration(context: Context, tag: String): Configuration {
        val configuration = Configuration(context.resources.configuration)
        // A blank tag keeps the copied locale rather than setting an empty one.
        if (tag.isNotBlank()) {
            configuration.setLocale(Locale.forLanguageTag(tag))
        }
        return configuration
    }

    /**
     * A blank tag returns the same context, and no configuration context is created.
     */
    fun localizedContext(context: Context, tag: String): Context =
        if (tag.isBlank()) context else context.createConfigurationContext(localizedConfiguration(context, tag))
}
