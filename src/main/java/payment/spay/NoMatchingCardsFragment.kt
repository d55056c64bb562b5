/*
 * Screen with an image, header, text and two buttons that send primary and secondary click events
 * to its view model. createBinding inflates the layout and checks its views, and
 * injectDependencies fills the factory, navigator and pay service. onViewInflated starts three
 * lifecycle-bound collectors for cards state, events and effects, and onViewReady wires both
 * buttons. Start, stop and theme changes are passed on to the view model or the views, and every
 * binding access throws BindingNotInitialized when the binding is null.
 */
package payment.spay

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class NoMatchingCardsFragment : BaseBindingFragment2<NoMatchingCardsViewModel, NoMatchingCardsBinding>() {

    override val viewModelClass get() = NoMatchingCardsViewModel::class.java

    lateinit var payService: PayService

    override fun createBinding(): ViewBinding {
        // Inflated with no parent, so the root takes its layout params from the host once
        // attached; any missing view below throws a NullPointerException that names its resource.
        val root = layoutInflater.inflate(R.layout.spay_layout_no_matching_cards, null, false)

        val imageId = R.id.spay_lnmc_aciv_image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(root, imageId)
            ?: throw missingId(root, imageId)

        val contentId = R.id.spay_lnmc_actv_content
        val content = ViewBindings.findChildViewById<SPayTextView>(root, contentId)
            ?: throw missingId(root, contentId)

        val headerId = R.id.spay_lnmc_actv_header
        val header = ViewBindings.findChildViewById<SPayTextView>(root, headerId)
            ?: throw missingId(root, headerId)

        // The container only has to be present; the binding does not keep it
        val containerId = R.id.spay_lnmc_fl_container
        ViewBindings.findChildViewById<LinearLayoutCompat>(root, containerId)
            ?: throw missingId(root, containerId)

        val cancelId = R.id.spay_lnmc_mb_cancel
        val cancelButton = ViewBindings.findChildViewById<SPayMaterialButton>(root, cancelId)
            ?: throw missingId(root, cancelId)

        val issueCardId = R.id.spay_lnmc_mb_issue_card
        val issueButton = ViewBindings.findChildViewById<SPayMaterialButton>(root, issueCardId)
            ?: throw missingId(root, issueCardId)

        return NoMatchingCardsBinding(root as ConstraintLayout, image, content, header, cancelButton, issueButton)
    }

    private fun missingId(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    /**
     * Does nothing when no component is held, leaving payService uninitialized; reading it then
     * throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        AppComponentHolder.component?.let {
            viewModelFactory = it.appComponent.viewModelFactoryProvider.get()
            navigator = it.appComponent.dataContractProvider.get()
            payService = it.appComponent.payService()
        }
    }

    override fun onViewInflated() {
        val viewBinding = binding
        if (viewBinding == null) {
            throw BindingNotInitialized
        } else {
            // All three collectors run only while the fragment is at least STARTED. Cards state
            // goes into the binding, events go to the binding and this fragment, and effects go to
            // this fragment.
            val state = Lifecycle.State.STARTED

            val cardsFlow = FlowKt.u(viewModel.cardsState)
            lifecycleScope.launch(block = CollectStateLambda(this, state, cardsFlow, viewBinding))

            val eventFlow = FlowKt.u(viewModel.eventFlow)
            lifecycleScope.launch(block = RepeatOnLifecycleLambda4(this, state, eventFlow, viewBinding, this))

            val effectFlow = FlowKt.u(viewModel.effectFlow)
            lifecycleScope.launch(block = CollectEffectLambda(this, state, effectFlow, this))
        }
    }

    override fun onViewReady() {
        this.binding?.apply {
            // Issue maps to PrimaryClickEvent and cancel maps to SecondaryClickEvent; the view
            // model decides what each one does.
            this.issueButton.setOnClickListener {
                this@NoMatchingCardsFragment.viewModel.dispatch(PrimaryClickEvent)
            }
            this.cancelButton.setOnClickListener {
                this@NoMatchingCardsFragment.viewModel.dispatch(SecondaryClickEvent)
            }
        } ?: throw BindingNotInitialized
    }

    override fun onStart() {
        super.onStart()
        // Dispatched after super, so the view model sees the start only once the fragment itself
        // is started.
        viewModel.dispatch(ScreenStartEvent)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so the view model receives one stop for each start.
        viewModel.dispatch(ScreenStopEvent)
    }

    override fun onThemeChanged() {
        // Only the text views and buttons restyle; the image is left unchanged.
        binding?.apply {
            header.onThemeChanged()
            content.onThemeChanged()
            issueButton.onThemeChanged()
            cancelButton.onThemeChanged()
        } ?: throw BindingNotInitialized
    }
}
