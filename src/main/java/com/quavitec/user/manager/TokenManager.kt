/*
 * Saves a token and its validity start and length under fixed keys in the shared DataStoreUtils
 * singleton, and clears them again. getInstance exposes one shared TokenManager.
 */
package com.quavitec.user.manager

import com.bdtd.datastore.DataStoreUtils
import com.quavitec.user.bean.TokenBean

class TokenManager {
    private val dataStoreUtils = DataStoreUtils.getInstance()

    suspend fun saveToken(tokenBean: TokenBean) {
        dataStoreUtils.putValue("TOKEN", tokenBean.token)
        dataStoreUtils.putValue("TOKEN_VALID_START_TIME", tokenBean.tokenValidStartTime)
        dataStoreUtils.putValue("TOKEN_VALID_TIME", tokenBean.tokenValidTime)
    }

    suspend fun resetToken() {
        // Each key is cleared with the type it was written with. These three keys must match the
        // ones saveToken writes, or old values stay behind.
        dataStoreUtils.cleanItem("TOKEN", String::class.java)
        dataStoreUtils.cleanItem("TOKEN_VALID_START_TIME", Long::class.java)
        dataStoreUtils.cleanItem("TOKEN_VALID_TIME", Long::class.java)
    }

    companion object{
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
