package sbp.payments.sdk

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.links.getKoin
import app.sources.BankInfoSource
import di.ContextHolder
import di.KoinAppHolder
import java.lang.ref.WeakReference
import sbp.payments.sdk.presentation.BankListFragment

object SBP {

    /**
     * Must run before the selector is shown; the application context is kept.
     */
    fun init(context: Context) {
        ContextHolder.contextReference = WeakReference(context.applicationContext)
        ContextHolder.koinApplication = KoinAppHolder.koinApp
    }

    /**
     * Throws InvalidUrlStringException for a link that is neither a qr nor a subscription link,
     * and SbpLibraryNotInitializedException before init.
     */
    fun showBankSelectorBottomSheetDialog(fragmentManager: FragmentManager, link: String) {
        getKoin().koin.get<BankInfoSource>().validateUrl(link)
        BankListFragment.newInstance(link).show(fragmentManager, BankListFragment.TAG)
    }
}
