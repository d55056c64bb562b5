/*
 * Fake bank screen fragment. It takes its view model factory and navigator from the app component
 * and builds its view binding by hand from the layout. Once the view exists, it collects non-null
 * UI states while STARTED, and it passes theme changes on to both text views.
 */
package payment.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayTextView

class SPayFakeBankFragment : BaseBindingFragment<SPayFakeBankViewModel, FakeBankBinding>() {

    override fun getViewModelClass(): Class<SPayFakeBankViewModel> = SPayFakeBankViewModel::class.java

    override fun injectDependencies() {
        // When the component is null, neither field is assigned here.
        AppComponentHolder.component?.also {
            viewModelFactory = it.graph.viewModelFactoryProvider.get()
            navigator = it.graph.sPayDataContractProvider.get()
        }
    }

    override fun createBinding(): FakeBankBinding {
        // The layout is inflated without a parent. The cast below throws if the root is not a
        // LinearLayoutCompat.
        val v = layoutInflater.inflate(R.layout.spay_layout_fake_bank, null, false)
        val root = v as LinearLayoutCompat
        // Holds the id of the view being looked up, so a missing one can be reported by name
        var id = R.id.spay_slfb_tv_fake_bank_description
        val description = ViewBindings.findChildViewById<SPayTextView>(v, id)
        if (description != null) {
            // id changes only after the description is found, so the error below names whichever
            // view was missing first.
            id = R.id.spay_slfb_tv_fake_bank_title
            val title = ViewBindings.findChildViewById<SPayTextView>(v, id)
            if (title != null) {
                return FakeBankBinding(
                    root = root,
                    description = description,
                    title = title,
                )
            }
        }
        // Reached when either text view is missing from the inflated layout.
        val res = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $res")
    }

    override fun onViewInflated() {
        // Null states are skipped, so the handler only receives real UI states.
        val flow = viewModel.uiState.filterNotNull()
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            FlowCollectSuspendLambda(
                owner = this@SPayFakeBankFragment,
                state = state,
                flow = flow,
                handler = this@SPayFakeBankFragment,
            ).run()
        }
    }

    override fun onThemeChanged() {
        // Throws if the theme changes before a binding has been created.
        val binding = viewBinding ?: throw BindingNotInitializedException
        (binding as FakeBankBinding).also {
            it.description.onThemeChanged()
            it.title.onThemeChanged()
        }
    }
}
