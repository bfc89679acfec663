/*
 * Records login and logout in a key-value store under the keys USER_NAME, USER_PASSWORD and
 * USER_STATE. Saving and resetting the token is handed to TokenManager. loginSuccess and
 * logoutSuccess both write the state before touching the credentials. getUserState maps the stored
 * integer back to an enum.
 */
package com.quavitec.user.manager

import com.bdtd.datastore.DataStoreUtils
import com.quavitec.user.bean.TokenBean

class UserManager {
    private val dataStoreUtils = DataStoreUtils.getInstance()
    private val tokenManager = TokenManager.getInstance()

    /**
     * The integer state, not the entry order, is what gets stored and compared.
     */
    enum class UserState(val state: Int){
        LOGIN(1),
        DEFAULT(0),
        LOGOUT(2)
    }

    suspend fun loginSuccess(
        userName : String,
        password: String,
        token: String? = null,
        startTime: Long? = null,
        validTime: Long? = null
    ) {
        setUserState(UserState.LOGIN)
        dataStoreUtils.putValue("USER_NAME",userName)
        dataStoreUtils.putValue("USER_PASSWORD",password)
        // A token is saved only when all three token arguments are given and both times are above
        // zero; otherwise any stored token is left unchanged.
        if (token != null && startTime != null && validTime != null) {
            if (startTime > 0 && validTime > 0) {
                tokenManager.saveToken(TokenBean(token, startTime, validTime))
            }
        }
    }

    suspend fun logoutSuccess(
        resetUserName : Boolean = true,
        resetPassword : Boolean = true,
        resetToken: Boolean = true
    ) {
        setUserState(UserState.LOGOUT)
        if(resetUserName){
            dataStoreUtils.cleanItem("USER_NAME", String::class.java)
        }
        if(resetPassword){
            dataStoreUtils.cleanItem("USER_PASSWORD", String::class.java)
        }
        if(resetToken){
            tokenManager.resetToken()
        }
    }

    suspend fun setUserState(userState: UserState) {
        dataStoreUtils.putValue("USER_STATE",userState.state)
    }

    suspend fun getUserState() : UserState {
        // Any result other than 1 or 2 reads as DEFAULT.
        return when(dataStoreUtils.getValue("USER_STATE",Int::class.java)){
             UserState.LOGIN.state -> UserState.LOGIN
             UserState.LOGOUT.state -> UserState.LOGOUT
            else -> UserState.DEFAULT
        }
    }

    companion object{
        @JvmStatic
        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }

}
