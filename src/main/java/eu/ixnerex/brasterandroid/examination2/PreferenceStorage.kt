/*
 * Persists arbitrary objects in shared preferences: put serializes to JSON with Gson, encrypts
 * with Crypto, Base64-encodes the bytes and stores the string, and get reverses each step. On
 * read, a missing, blank, undecryptable or unparsable value all come back as null. Every
 * successful write also records the current time in LastActionTimeStore.
 */
package eu.ixnerex.brasterandroid.examination2

import android.content.SharedPreferences
import android.util.Base64
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber

/**
 * Keeps Gson-serialized objects in shared preferences, encrypted and Base64-encoded.
 */
open class PreferenceStorage(
	private val gson: Gson,
	private val crypto: Crypto,
	private val sharedPreferences: SharedPreferences,
	private val lastActionRepository: LastActionTimeStore
) {

	private fun encrypt(data: String): String {
		// The entity name must match the one in decrypt, or stored values can no longer be
		// decrypted.
		val encryptedBytes = crypto.encrypt(data.toByteArray(), Entity.create("RestoreRepository"))
		// NO_WRAP keeps the value on one line; decrypt decodes with the same flag.
		return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
	}

	private fun decrypt(encodedData: String?): String? {
		return if (encodedData.isNullOrBlank()) {
			null
		} else try {
			String(crypto.decrypt(
					Base64.decode(encodedData, Base64.NO_WRAP), Entity.create("RestoreRepository")))

		} catch (e: Exception) {
			// Any decode or decrypt failure is treated like an absent key.
			null
		}
	}

	private fun serialize(item: Any): String = gson.toJson(item)

	private fun <T : Any> deserialize(json: String?, tClass: Class<T>): T? {
		return if (json.isNullOrBlank()) {
			null
		} else try {
			gson.fromJson(json, tClass)
		} catch (e: JsonSyntaxException) {
			Timber.e(e, "Failed to parse ${tClass.name}.")
			null
		}
	}

	open fun put(key: String, any: Any?) {
		val editor = sharedPreferences.edit()
		// Passing null deletes the key instead of storing anything.
		if (any == null) {
			editor.remove(key)
		} else {
			try {
				val serializedItem = serialize(any)
				editor.putString(key, encrypt(serializedItem))
				lastActionRepository.setLastActionTime(System.currentTimeMillis())
			} catch (e: IllegalStateException) {
				Timber.e(e, "Can't encrypt ${any.javaClass.name}")
			}
		}
		// apply commits asynchronously, so a get right after put may still see the earlier value.
		editor.apply()
	}

	open fun <T : Any> get(key: String, tClass: Class<T>): T? {
		val json = decrypt(sharedPreferences.getString(key, null))
		return deserialize(json, tClass)
	}

}
