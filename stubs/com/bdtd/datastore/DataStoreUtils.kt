// Stand-in for the outside DataStoreUtils key-value store: keeps the values in memory under their keys.
package com.bdtd.datastore

class DataStoreUtils {
    private val values = mutableMapOf<String, Any?>()

    suspend fun <T> putValue(key: String, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getValue(key: String, clazz: Class<T>): T? = values[key] as T?

    suspend fun <T> cleanItem(key: String, clazz: Class<T>) {
        values.remove(key)
    }

    companion object {
        private val instance = DataStoreUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
