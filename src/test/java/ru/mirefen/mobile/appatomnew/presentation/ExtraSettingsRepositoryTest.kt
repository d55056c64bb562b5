package ru.mirefen.mobile.appatomnew.presentation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraSettingsRepositoryTest {

    private val repository = ExtraSettingsRepository(
        ApplicationProvider.getApplicationContext<Application>().profileExtraSettingsDataStore
    )

    @Test
    fun missingFlagsReadAsEnabledAndChangesArePersisted() = runBlocking {
        assertEquals(AccountPersonalisationData(true, true, true, true, true, true, true, true), repository.settingsFlow.first())
        val changed = AccountPersonalisationData(
            hasRecord = false, hasGraph = true, hasPoll = false, hasFaq = true,
            promo = false, noElectricity = true, hasDocs = false, hasPoints = true,
        )
        repository.changeSettings(changed)
        assertEquals(changed, repository.settingsFlow.first())
    }
}
