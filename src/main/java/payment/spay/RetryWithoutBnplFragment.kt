/*
 * Shows the retry screen. Its layout must contain a title, a subtitle, a failure animation and two
 * buttons, or binding fails. The pay button logs a touch and then launches a retry in the view
 * model's scope. The leave button logs a touch and then exits with a cancel result. Theme changes
 * are passed to the two texts and two buttons.
 */
package payment.spay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** Экран для повторной попытки платежа */
class RetryWithoutBnplFragment : BaseBindingFragment2<RetryViewModel, RetryBinding>() {

    override fun getViewModelClass(): Class<RetryViewModel> = RetryViewModel::class.java

    override fun createBinding(): RetryBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_retry_without_bnpl, null, false)
        // Идентификатор первой отсутствующей в разметке view
        var viewId = R.id.spay_lrwb_actv_subtitle
        // Views are looked up in a fixed order, and viewId is updated before each lookup. When one
        // is null, viewId still holds that view's id for the error below.
        val subtitle = ViewBindings.findChildViewById<SPayTextView>(view, viewId)
        if (subtitle != null) {
            viewId = R.id.spay_lrwb_actv_title
            val title = ViewBindings.findChildViewById<SPayTextView>(view, viewId)
            if (title != null) {
                viewId = R.id.spay_lrwb_lottie_failure
                // The animation only has to be present; it is not stored in the binding.
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, viewId) != null) {
                    viewId = R.id.spay_lrwb_mb_leave
                    val leaveButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, viewId)
                    if (leaveButton != null) {
                        viewId = R.id.spay_lrwb_mb_pay
                        val payButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, viewId)
                        if (payButton != null) {
                            // The root must be a ConstraintLayout; any other root type throws
                            // ClassCastException here.
                            return RetryBinding(view as ConstraintLayout, subtitle, title, leaveButton, payButton)
                        }
                    }
                }
            }
        }
        // For example, if the subtitle exists but the title does not, viewId is still
        // spay_lrwb_actv_title, so the message names that resource.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun injectDependencies() {
        AppComponentHolder.component?.let {
            viewModelFactory = it.graph.viewModelFactoryProvider.get() as ViewModelFactory
            sPayDataContract = it.graph.sPayDataContractProvider.get() as SPayDataContract
        }
    }

    /**
     * Listeners are set once the binding exists, because bindClickListeners throws NOT_BOUND
     * without it.
     */
    override fun onViewBound() {
        bindClickListeners()
    }

    fun bindClickListeners() {
        (binding ?: throw BindingErrors.NOT_BOUND).spayLrwbMbPay.setOnClickListener(::onTopButtonClick)
        (binding ?: throw BindingErrors.NOT_BOUND).spayLrwbMbLeave.setOnClickListener(::onBottomButtonClick)
    }

    private fun onTopButtonClick(view: View) {
        val retryViewModel = viewModel
        retryViewModel.analytics.logEvent(
            AnalyticsEvent2(
                name = TouchEvent.TOUCH_TOP_BUTTON,
                screen = AnalyticsScreen.STATUS_VIEW,
                type = AnalyticsEventType.TOUCH
            )
        )
        // The retry runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the fragment view's.
        retryViewModel.viewModelScope.launch { RetryPaymentLambda(retryViewModel)() }
    }

    /**
     * Logs the bottom-button touch, then asks the router to exit with CancelResult and false.
     */
    private fun onBottomButtonClick(view: View) {
        val retryViewModel = viewModel
        retryViewModel.analytics.logEvent(
            AnalyticsEvent2(
                name = TouchEvent.TOUCH_BOTTOM_BUTTON,
                screen = AnalyticsScreen.STATUS_VIEW,
                type = AnalyticsEventType.TOUCH
            )
        )
        (retryViewModel.router as RouterImpl).navigate(ExitCommand(CancelResult, false))
    }

    /**
     * Only the texts and buttons in the binding are refreshed; the animation is not updated.
     */
    override fun onThemeChanged() {
        (binding ?: throw BindingErrors.NOT_BOUND).run {
            spayLrwbActvTitle.onThemeChanged()
            spayLrwbActvSubtitle.onThemeChanged()
            spayLrwbMbLeave.onThemeChanged()
            spayLrwbMbPay.onThemeChanged()
        }
    }

}
