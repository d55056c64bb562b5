package ru.mirefen.mobile.appatomnew.di

import android.app.Application
import android.content.SharedPreferences
import android.util.Log

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.mirefen.mobile.appatomnew.data.local.DiskAccountCache
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.createAtomApiService
import ru.mirefen.mobile.appatomnew.data.repository.AccountRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.AuthRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.CommonRepositoryImpl
// pending: import ru.mirefen.mobile.appatomnew.data.repository.CountersRepositoryImpl
import ru.mirefen.mobile.appatomnew.data.repository.LocalDataRepositoryImpl
// pending: import ru.mirefen.mobile.appatomnew.data.repository.PaymentRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository
// pending: import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel

@Module
interface DataModule {

    companion object {

        private val D_TAG = "Accounts"
        private fun logAccountsMessage(message: String) {
            Log.d(D_TAG, message)
        }

        /**
         * Built from the application context, so the preferences are not tied to any activity's
         * lifetime.
         */
        @Provides
        @ApplicationScope
        fun provideSharedPreferences(application: Application): SharedPreferences = with(application.applicationContext) {
            PreferenceHelper.getDefaultPreferences(this)
        }

        @Provides
        @Named("")
        @ApplicationScope
        fun provideNamedAtomApiService():AtomApiService =
            createAtomApiService(forReg = true)

        @Provides
        @ApplicationScope
        fun provideAtomApiService():AtomApiService =
            createAtomApiService()

        @Provides
        @ApplicationScope
        fun providePaymentsModel() = PaymentsModel()

        /**
         * Scoped, so every screen shares one AccountsModel and its state. Its log messages go to
         * Logcat under the Accounts tag.
         */
        @Provides
        @ApplicationScope
        fun provideAccountsModel(cache: DiskAccountCache) = AccountsModel(
            accountCache = cache
        ) { logAccountsMessage(it) }
    }

    @ApplicationScope
    @Binds
    fun bindAccountRepository(impl: AccountRepositoryImpl): AccountRepository

    @ApplicationScope
    @Binds
    fun bindLocalDataRepository(impl: LocalDataRepositoryImpl): LocalDataRepository

    @ApplicationScope
    @Binds
    fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @ApplicationScope
    @Binds
    fun bindCommonRepository(impl: CommonRepositoryImpl): CommonRepository

    // pending: @ApplicationScope
    // pending: @Binds
    // pending: fun bindCountersRepository(impl: CountersRepositoryImpl): CountersRepository

    // pending: @ApplicationScope
    // pending: @Binds
    // pending: fun bindPaymentRepository(impl : PaymentRepositoryImpl ): PaymentRepository
}
