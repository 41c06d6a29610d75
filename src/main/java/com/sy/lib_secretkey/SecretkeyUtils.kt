/*
 * Keeps the app's secrets in one shared MutableStateFlow. loadSecrets replaces the whole map with
 * the server's JSON object, and getSecretValueByKey returns a flow that readers collect to see
 * each value. Readers may start before any load: they get their default until a load brings the
 * key.
 */
package com.sy.lib_secretkey

import android.util.Log
import com.torvato.lib_base.constant.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/** The app's key/value secrets, fetched from the secrets server. */
object SecretkeyUtils {
    private val secrets = MutableStateFlow<Map<String, String>>(emptyMap())

    /** Fetches the secrets and keeps them; a failed fetch keeps the ones already loaded. */
    suspend fun loadSecrets() {
        try {
            // The blocking URL read runs on Dispatchers.IO; an unreachable server or a non-JSON
            // answer throws and lands in the catch.
            val json = withContext(Dispatchers.IO) { JSONObject(URL(AppConfig.SERVER_URL + "secrets").readText()) }
            // The map is replaced, not merged, so a key missing from a later answer drops back to
            // its readers' default.
            secrets.value = json.keys().asSequence().associateWith { json.getString(it) }
        } catch (e: Exception) {
            Log.e("SecretkeyUtils", "loading the secrets failed", e)
        }
    }

    /** The value under [key]: [default] until it is loaded, then each new value. */
    fun getSecretValueByKey(key: String, default: String): Flow<String> =
        secrets.map { it[key] ?: default }.distinctUntilChanged()
}
