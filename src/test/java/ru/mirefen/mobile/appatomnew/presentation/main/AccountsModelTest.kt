/*
 * Tests `AccountsModel` with a disk cache on the Robolectric application context, across several
 * model instances sharing that cache. A model begins a session for a token, takes the account
 * list, picks an account and records its details; a new model for the same token must restore all
 * of that. A model for a different token must see nothing, and `reset` must leave nothing
 * restorable. Both tests rely on each new `AccountsModel` reading the same cache that an earlier
 * one wrote.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsModelTest {

    /**
     * One cache object for every model in a test, so what one model stores the next can read.
     */
    private val cache = DiskAccountCache(ApplicationProvider.getApplicationContext())
    /**
     * The fourth field marks the main account: "1" for "200" and "0" for "100".
     */
    private val list = listOf(
        AccountListItem("1", "100", "Дом", "0"),
        AccountListItem("2", "200", "Дача", "1"),
    )

    @Test
    fun listSelectsMainAccountAndSessionRestoresFromCache() {
        val model = AccountsModel(cache)
        model.beginSession("token")
        model.replaceAccounts(list)
        // With no earlier choice, the account flagged as main is selected.
        assertEquals("200", model.selectedAccountNumber)
        model.selectAccount("100")
        model.applyAccountDetails(AccountData(accountNumber = "100", ls = "100", balans = 500))
        // The restored model below still has "100", so picking the unknown "999" does not change
        // the stored selection.
        model.selectAccount("999")

        // A new model for the same token restores the selection and details from the cache,
        // without network.
        val restored = AccountsModel(cache)
        restored.beginSession("token")
        assertEquals("100", restored.selectedAccountNumber)
        assertEquals(500, restored.currentAccount.value?.balans)
        // Only the account whose details were applied counts as ready; the other has never been
        // loaded.
        assertEquals(AccountDetailsStatus.READY, restored.detailsStatus("100"))
        assertEquals(AccountDetailsStatus.NOT_LOADED, restored.detailsStatus("200"))
    }

    @Test
    fun otherOwnerAndResetSeeNoCachedAccounts() {
        val model = AccountsModel(cache)
        model.beginSession("token")
        model.replaceAccounts(list)

        val other = AccountsModel(cache)
        // The cached list belongs to the token "token", so a session for another token starts
        // empty.
        other.beginSession("other")
        assertTrue(other.accounts().isEmpty())

        // After the reset, even the original token finds nothing cached.
        model.reset()
        val afterReset = AccountsModel(cache)
        afterReset.beginSession("token")
        assertTrue(afterReset.accounts().isEmpty())
        // With nothing cached, the list stays in the restoring state instead of becoming ready.
        assertEquals(AccountListStatus.RESTORING, afterReset.listStatus())
    }
}
