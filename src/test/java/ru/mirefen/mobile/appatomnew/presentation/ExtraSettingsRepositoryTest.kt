/*
 * Checks ExtraSettingsRepository over the app's profile extra-settings DataStore. With nothing
 * stored, the first value of settingsFlow has all eight flags true. A value passed to
 * changeSettings is what the flow yields next.
 */
package ru.mirefen.mobile.appatomnew.presentation

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraSettingsRepositoryTest {

    private val store = ApplicationProvider.getApplicationContext<Application>().profileExtraSettingsDataStore
    private val repository = ExtraSettingsRepository(store)

    // The store is one per process, shared with the tests that run the main screen: each starts from and leaves it empty.
    @Before
    @After
    fun clearStore() = runBlocking<Unit> { store.edit { it.clear() } }

    @Test
    fun missingFlagsReadAsEnabledAndChangesArePersisted() = runBlocking {
        // Every flag reads true here only because clearStore emptied the store before the test.
        assertEquals(AccountPersonalisationData(true, true, true, true, true, true, true, true), repository.settingsFlow.first())
        val changed = AccountPersonalisationData(
            hasRecord = false, hasGraph = true, hasPoll = false, hasFaq = true,
            promo = false, noElectricity = true, hasDocs = false, hasPoints = true,
        )
        repository.changeSettings(changed)
        // first() reads the current stored value, so this equality shows that the change was
        // written through to the store.
        assertEquals(changed, repository.settingsFlow.first())
    }
}
