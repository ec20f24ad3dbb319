/*
 * Calls three Firebase callable functions for access codes and turns their loosely typed map
 * replies into PremiumCode values or a count. Each method suspends until the call finishes, and
 * any exception is returned as a failed Result instead of being thrown. listCodes parses each
 * entry through toPremiumCode. The class keeps no state of its own beyond the injected
 * FirebaseFunctions.
 */
package app.zaldevel

import android.util.Log
import com.google.firebase.functions.FirebaseFunctions
import java.util.Locale
import kotlinx.coroutines.tasks.await
import util.asMapOrNull
import util.readInt
import util.readLong
import util.readString

class PremiumCodeApi(
    private val functions: FirebaseFunctions,
) {
    suspend fun listCodes(purchaseTokens: List<String>): Result<List<PremiumCode>> =
        runCatching {
            // Duplicates are removed before the cap, so 50 tokens with 5 repeats leave 45 distinct
            // tokens and only the first 40 are sent.
            val tokens = purchaseTokens.distinct().take(40)
            Log.d("SampleAppPremiumCode", "listCodes purchaseTokens=${tokens.size}")
            val result = functions.getHttpsCallable("listPlayAccessCodes")
                .call(hashMapOf("purchaseTokens" to tokens, "includeUserReceipts" to true))
                .await()
            val data = asMapOrNull(result.data)
            val rawCodes = (data?.get("codes") as? List<*>).orEmpty()
            // distinctBy keeps the first entry for each code in server order. A missing timestamp
            // counts as 0, so undated codes sort after any positive timestamp.
            rawCodes.mapNotNull { item -> item.toPremiumCode() }
                .distinctBy { it.code }
                .sortedByDescending { it.issuedAtMillis ?: 0L }
                .also { Log.d("SampleAppPremiumCode", "listCodes result codes=${it.size}") }
        }

    suspend fun recoverLifetimeCode(): Result<Int> =
        runCatching {
            val result = functions.getHttpsCallable("recoverMobileLifetimeAccessCode")
                .call(hashMapOf("locale" to Locale.getDefault().toLanguageTag()))
                .await()
            val data = asMapOrNull(result.data)
            (data?.let { readInt("createdCount", it) } ?: 0).also {
                Log.d("SampleAppPremiumCode", "recoverMobileLifetimeAccessCode created=$it")
            }
        }

    suspend fun renameCode(code: String, label: String, purchaseToken: String?): Result<PremiumCode> =
        runCatching {
            // Trims, uppercases and removes all whitespace, so " ab 12 cd " becomes "AB12CD".
            // toPremiumCode applies the same rule.
            val normalizedCode = code.trim().uppercase().replace(Regex("\\s+"), "")
            val result = functions.getHttpsCallable("renameAccessCode")
                .call(
                    hashMapOf(
                        "code" to normalizedCode,
                        "label" to label,
                        "purchaseToken" to purchaseToken,
                    ),
                )
                .await()
            val data = asMapOrNull(result.data)
            // Only code, label and token are filled; issue time, counts and provider come back
            // null. The code falls back to the normalized input if the reply omits it.
            PremiumCode(
                code = data?.let { readString("code", it) } ?: normalizedCode,
                label = data?.let { readString("label", it) },
                issuedAtMillis = null,
                purchaseToken = purchaseToken,
                activationCount = null,
                maxActivations = null,
                provider = null,
            )
        }

    private fun Any?.toPremiumCode(): PremiumCode? {
        val map = asMapOrNull(this) ?: return null
        // An entry that is not a map, or whose normalized code is blank, yields null and is
        // dropped by listCodes.
        val code = readString("code", map)
            ?.trim()
            ?.uppercase()
            ?.replace(Regex("\\s+"), "")
            ?.takeIf(String::isNotBlank)
            ?: return null
        // "issuedAtMillis" may arrive as a number or a numeric string; otherwise fall back to "issuedAt".
        val issuedAtMillis = when (val raw = map["issuedAtMillis"]) {
            is Number -> raw.toLong()
            is String -> raw.trim().toLongOrNull()
            else -> null
        } ?: readLong(map["issuedAt"])
        return PremiumCode(
            code = code,
            label = readString("label", map),
            issuedAtMillis = issuedAtMillis,
            purchaseToken = readString("purchaseToken", map),
            activationCount = readInt("activationCount", map),
            maxActivations = readInt("maxActivations", map),
            provider = readString("provider", map),
        )
    }
}
