package u3

import update.GroupToString
import update.SemanticVersion

/**
 * Version-name parsing for the update check.
 */
internal object h_2 {
    /** The digit runs of a version name, in order; a run too large for Int is dropped. */
    fun b(versionName: String): SemanticVersion =
        SemanticVersion(SemanticVersion.NUMBER_PATTERN.findAll(versionName).mapNotNull(GroupToString).toList())
}
