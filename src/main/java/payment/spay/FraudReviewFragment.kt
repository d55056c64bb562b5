/*
 * Shows the fraud review screen. It inflates a layout whose root must be a FragmentContainerView
 * and takes its view model factory and data contract from the app component. After inflation it
 * collects the view model's state flow in the lifecycle scope, passing STARTED to the collecting
 * lambda.
 */
package payment.spay

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import spay.sdk.R

class FraudReviewFragment : BaseBindingFragment2<SPayStateViewModel, FraudReviewBinding>() {

    override fun getViewModelClass(): Class<SPayStateViewModel> = SPayStateViewModel::class.java

    override fun createBinding(): FraudReviewBinding {
        val mainRoot = layoutInflater.inflate(R.layout.spay_fragment_fraud_review, null, false)
        // A null inflation result fails here with an exception naming rootView, before the cast is
        // reached.
        val rootView = mainRoot ?: throw NullPointerException("rootView")
        return FraudReviewBinding(rootView as FragmentContainerView)
    }

    override fun injectDependencies() {
        // If no component is set, both fields stay as they were.
        AppComponentHolder.component?.let {
            viewModelFactory = it.graph.viewModelFactoryProvider.get() as ViewModelFactory
            sPayDataContract = it.graph.sPayDataContractProvider.get() as SPayDataContract
        }
    }

    override fun onViewInflated() {
        val flow = viewModel.stateFlow.u()
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            FraudReviewCollectLambda(this@FraudReviewFragment, state, flow, this@FraudReviewFragment)()
        }
    }

    override fun onThemeChanged() {
    }

}
