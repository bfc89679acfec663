/*
 * Checks what UserManager's login and logout leave in storage by reading the raw keys back from
 * the same DataStoreUtils singleton. Both objects are shared for the whole process, so values
 * outlive a test; each test logs in or clears first instead of relying on run order.
 */
package com.quavitec.user.manager

import com.bdtd.datastore.DataStoreUtils
import com.quavitec.user.manager.UserManager.UserState
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class UserManagerTest {
    private val users = UserManager.instance
    private val store = DataStoreUtils.getInstance()

    /**
     * Reads the keys untyped and in the given order, so a cleared key appears as null at its place
     * in the list.
     */
    private suspend fun values(vararg keys: String) = keys.map { store.getValue(it, Any::class.java) }

    @Test
    fun loginStoresUserAndToken() = runBlocking {
        users.loginSuccess("ann", "pw", "t1", 5, 60)
        assertEquals(UserState.LOGIN, users.getUserState())
        assertEquals(listOf("ann", "pw", "t1", 5L, 60L), values("USER_NAME", "USER_PASSWORD", "TOKEN", "TOKEN_VALID_START_TIME", "TOKEN_VALID_TIME"))
    }

    @Test
    fun loginSavesNoTokenWithoutOneOrWithTimeZero() = runBlocking {
        users.loginSuccess("ann", "pw", "t1", 5, 60)
        users.loginSuccess("bob", "pw", "t2", 0, 60)
        users.loginSuccess("bob", "pw")
        // The later calls, with start time 0 or no token, are expected to leave "t1" in place.
        assertEquals(listOf("t1"), values("TOKEN"))
    }

    @Test
    fun logoutClearsWhatIsAsked() = runBlocking {
        users.loginSuccess("ann", "pw", "t1", 5, 60)
        users.logoutSuccess(resetPassword = false)
        assertEquals(UserState.LOGOUT, users.getUserState())
        assertEquals(listOf(null, "pw", null), values("USER_NAME", "USER_PASSWORD", "TOKEN"))
    }

    @Test
    fun stateIsDefaultWhenNoneStored() = runBlocking {
        store.cleanItem("USER_STATE", Int::class.java)
        assertEquals(UserState.DEFAULT, users.getUserState())
    }
}
