// Stand-in for the app's callable-functions backend (the server behind FirebaseFunctions): an
// in-memory store of access codes, their devices and checkout orders, loaded from the JSON file the
// system property companion.backend.data names (empty without one). The caller is the signed-in
// account of the Google Sign-In stand-in, as the real backend knows it from the auth token.
// Billing stays in force: orders and app store purchases are unpaid until a test's own call marks
// them paid (markOrderPaid, markStorePurchasePaid).
package com.google.firebase.functions

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.functions.FirebaseFunctionsException.Code
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.SecureRandom
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object FunctionsBackend {
    const val DATA_PROPERTY = "companion.backend.data"
    private const val MAX_PURCHASE_TOKENS = 40

    private class Order(val orderCode: String, val owner: String, var paid: Boolean = false, var issuedCode: String? = null)

    private var loadedFrom: String? = null
    private var loaded = false
    private var loadedData: Map<String, Any?> = emptyMap()
    private val codes = mutableListOf<MutableMap<String, Any?>>()
    private val orders = mutableListOf<Order>()
    private val paidStorePurchases = mutableSetOf<Pair<String, String>>()
    private val random = SecureRandom()

    /** Test hook: forgets all changes, so the next call loads the data file afresh. */
    @JvmStatic
    @Synchronized
    fun reset() {
        loaded = false
    }

    /** Test hook: marks a checkout order paid, as the payment provider would on a completed payment. */
    @JvmStatic
    @Synchronized
    fun markOrderPaid(orderCode: String) {
        ensureLoaded()
        val order = orders.firstOrNull { it.orderCode == orderCode } ?: error("No order $orderCode")
        order.paid = true
    }

    /** Test hook: records an app store purchase of account as paid. */
    @JvmStatic
    @Synchronized
    fun markStorePurchasePaid(account: String, purchaseToken: String) {
        ensureLoaded()
        paidStorePurchases += account to purchaseToken
    }

    @Synchronized
    fun call(name: String, data: Any?): Any? {
        ensureLoaded()
        val request = data as? Map<*, *> ?: emptyMap<Any?, Any?>()
        val caller = GoogleSignIn.getLastSignedInAccount(null)?.id ?: fail(Code.UNAUTHENTICATED, "No signed-in account")
        return when (name) {
            "listPlayAccessCodes" -> listCodes(caller, request)
            "recoverMobileLifetimeAccessCode" -> {
                text(request, "locale")
                val created = paidStorePurchases.filter { (account, token) ->
                    account == caller && codes.none { it["purchaseToken"] == token }
                }.map { (_, token) -> issueCode(caller, token, "google_play_mobile_migration") }
                mapOf("createdCount" to created.size)
            }
            "renameAccessCode" -> {
                val stored = ownedCode(caller, request)
                val label = request["label"] as? String ?: fail(Code.INVALID_ARGUMENT, "Missing label")
                stored["label"] = label.trim().ifBlank { null }
                mapOf("code" to stored["code"], "label" to stored["label"])
            }
            "listAccessCodeDevices" -> {
                val devices = devicesOf(ownedCode(caller, request)).map { HashMap(it) }
                mapOf(
                    "devices" to devices,
                    "activeDevices" to devices.filterNot(::isRevoked),
                    "revokedDevices" to devices.filter(::isRevoked),
                )
            }
            "renameDevice" -> {
                val device = device(ownedCode(caller, request), request)
                device["name"] = text(request, "name").trim()
                mapOf("deviceId" to device["id"], "name" to device["name"])
            }
            "revokeDeviceAccess" -> {
                val stored = ownedCode(caller, request)
                val device = device(stored, request)
                if (!isRevoked(device)) {
                    device["status"] = "revoked"
                    device["revokedAtMillis"] = System.currentTimeMillis()
                    (stored["activationCount"] as? Number)?.let { stored["activationCount"] = maxOf(0, it.toInt() - 1) }
                }
                mapOf("deviceId" to device["id"], "status" to device["status"])
            }
            "createVivaOrder" -> createOrder(caller, text(request, "locale"))
            "settleVivaOrders" -> {
                val issued = orders.filter { it.owner == caller && it.paid && it.issuedCode == null }.map { order ->
                    issueCode(caller, null, "viva").also { order.issuedCode = it["code"] as String }
                }
                mapOf("issuedCount" to issued.size, "codes" to issued.map(::codeView))
            }
            else -> fail(Code.NOT_FOUND, "No callable named $name")
        }
    }

    private fun listCodes(caller: String, request: Map<*, *>): Map<String, Any?> {
        val tokens = request["purchaseTokens"] as? List<*> ?: fail(Code.INVALID_ARGUMENT, "Missing purchaseTokens")
        if (tokens.size > MAX_PURCHASE_TOKENS) fail(Code.INVALID_ARGUMENT, "At most $MAX_PURCHASE_TOKENS purchase tokens")
        val own = codes.filter { it["owner"] == caller }
        // Receipts for the sent tokens come first, then (when asked) all of the account's receipts,
        // so a code can be listed twice.
        val byToken = own.filter { it["purchaseToken"] != null && it["purchaseToken"] in tokens }
        val receipts = if (request["includeUserReceipts"] == true) own else emptyList()
        return mapOf("codes" to (byToken + receipts).map(::codeView))
    }

    private fun createOrder(caller: String, locale: String): Map<String, Any?> {
        val order = Order((1_000_000_000_000_001L + orders.size).toString(), caller)
        orders += order
        val minor = loadedData["priceMinor"] as? Number
        val currency = loadedData["currency"] as? String
        val amountLabel = if (minor == null || currency == null) null else
            NumberFormat.getCurrencyInstance(Locale.forLanguageTag(locale)).apply {
                this.currency = Currency.getInstance(currency)
            }.format(minor.toDouble() / 100)
        return mapOf(
            "orderCode" to order.orderCode,
            "checkoutUrl" to "http://localhost/viva/checkout?ref=${order.orderCode}",
            "amountLabel" to amountLabel,
        )
    }

    private fun issueCode(owner: String, purchaseToken: String?, provider: String): MutableMap<String, Any?> {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        var code: String
        do {
            code = (1..12).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        } while (codes.any { it["code"] == code })
        return mutableMapOf<String, Any?>(
            "code" to code,
            "owner" to owner,
            "label" to null,
            "issuedAtMillis" to System.currentTimeMillis(),
            "purchaseToken" to purchaseToken,
            "activationCount" to 0,
            "maxActivations" to loadedData["maxActivations"],
            "provider" to provider,
            "devices" to mutableListOf<MutableMap<String, Any?>>(),
        ).also { codes += it }
    }

    private fun ownedCode(caller: String, request: Map<*, *>): MutableMap<String, Any?> {
        val code = normalize(text(request, "code"))
        val stored = codes.firstOrNull { it["code"] == code } ?: fail(Code.NOT_FOUND, "No code $code")
        if (stored["owner"] != caller) fail(Code.PERMISSION_DENIED, "Code $code belongs to another account")
        return stored
    }

    private fun device(stored: Map<String, Any?>, request: Map<*, *>): MutableMap<String, Any?> {
        val deviceId = text(request, "deviceId")
        return devicesOf(stored).firstOrNull { it["id"] == deviceId } ?: fail(Code.NOT_FOUND, "No device $deviceId")
    }

    @Suppress("UNCHECKED_CAST")
    private fun devicesOf(stored: Map<String, Any?>) = stored["devices"] as MutableList<MutableMap<String, Any?>>

    private fun isRevoked(device: Map<String, Any?>) = (device["status"] as? String).equals("revoked", ignoreCase = true)

    private fun codeView(stored: Map<String, Any?>): Map<String, Any?> = stored.filterKeys { it != "owner" && it != "devices" }

    private fun text(request: Map<*, *>, key: String): String =
        (request[key] as? String)?.takeIf { it.isNotBlank() } ?: fail(Code.INVALID_ARGUMENT, "Missing $key")

    private fun normalize(code: Any?) = (code as? String).orEmpty().trim().uppercase(Locale.ROOT).replace(Regex("\\s+"), "")

    private fun fail(code: Code, message: String): Nothing = throw FirebaseFunctionsException(message, code)

    /** Loads the store from the data file on first use, after reset(), and when the setting changes. */
    private fun ensureLoaded() {
        val path = System.getProperty(DATA_PROPERTY)?.takeIf { it.isNotBlank() }
        if (loaded && path == loadedFrom) return
        @Suppress("UNCHECKED_CAST")
        loadedData = (if (path == null) emptyMap<String, Any?>() else plain(JSONObject(File(path).readText()))) as Map<String, Any?>
        codes.clear()
        (loadedData["codes"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().forEach { entry ->
            val devices = (entry["devices"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
            // Codes are kept in their normalised form, as the clients send them.
            codes += (entry + ("code" to normalize(entry["code"])))
                .toMutableMap().apply { put("devices", devices.map { it.toMutableMap() }.toMutableList()) }
        }
        orders.clear()
        paidStorePurchases.clear()
        loadedFrom = path
        loaded = true
    }

    /** A parsed JSON value as plain maps, lists and values. */
    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
