/*
 * Logout screen fragment. It inflates the logout layout into a LogoutBinding and collects the view
 * model's uiState while the fragment is at least STARTED. It also sets click listeners on the
 * close and auth buttons and passes theme changes to the title and both buttons. Dependencies come
 * from AppComponentHolder. Each method that needs the binding throws BindingNotInitialized if it
 * is called before the binding exists.
 */
package payment.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class LogoutFragment : BaseBindingFragment<LogoutViewModel, LogoutBinding>() {

    override fun getViewModelClass(): Class<LogoutViewModel> = LogoutViewModel::class.java

    /**
     * Checks the required child views in order: auth, close, group, title. The first one that is
     * missing makes the method throw. The group is only checked for presence and is not stored in
     * the binding.
     */
    override fun createBinding(): payment.spay.LogoutBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_logout, null, false)
        // Id of the child view being looked up, reported if it is missing
        var id = R.id.spay_sll_btn_auth
        val spaySllBtnAuth = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
        if (spaySllBtnAuth != null) {
            id = R.id.spay_sll_btn_close
            val spaySllBtnClose = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
            if (spaySllBtnClose != null) {
                id = R.id.spay_sll_group_logout
                if (ViewBindings.findChildViewById<Group>(view, id) != null) {
                    id = R.id.spay_sll_tv_title
                    val spaySllTvTitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
                    if (spaySllTvTitle != null) {
                        return LogoutBinding(view as ConstraintLayout, spaySllBtnAuth, spaySllBtnClose, spaySllTvTitle)
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if the auth button is found but the
        // close button is not, the message names spay_sll_btn_close.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeState() {
        // The binding is read once before launching, so the collector receives this instance.
        val binding = binding ?: throw BindingNotInitialized
        lifecycleScope.launch {
            LogoutStateCollector(lifecycleOwner = this@LogoutFragment,
                    minState = Lifecycle.State.STARTED,
                    flow = viewModel.uiState,
                    binding = binding,
                    target = this@LogoutFragment)
        }
    }

    override fun setClickListeners() {
        /** Buttons */
        val binding = binding ?: throw BindingNotInitialized
        // Each listener gets its own new Ref.LongRef, so the two buttons share no state. Calling
        // this again through reinitListeners attaches new listeners with new refs.
        binding.spaySllBtnClose.setOnClickListener(DebouncedClickListener3(Ref.LongRef(), this@LogoutFragment))
        val binding1 = this.binding ?: throw BindingNotInitialized
        binding1.spaySllBtnAuth.setOnClickListener(DebouncedClickListener4(Ref.LongRef(), this@LogoutFragment))
    }

    override fun onThemeChanged() {
        val binding = binding ?: throw BindingNotInitialized
        binding.spaySllTvTitle.onThemeChanged()
        binding.spaySllBtnAuth.onThemeChanged()
        binding.spaySllBtnClose.onThemeChanged()
    }

    override fun reinitListeners() {
        setClickListeners()
    }

    override fun injectDependencies() {
        // With no component, the factory and navigator keep their current values and
        // createPayService is not called.
        val dependency = AppComponentHolder.component ?: return
        viewModelFactory = dependency.appModule.providesSPayMultiViewModelFactoryProvider.get()
        navigator = dependency.appModule.providesSPayDataContractNavigatorProvider.get()
        // Only called for its effect; the result is discarded.
        dependency.appModule.createPayService()
    }

}
