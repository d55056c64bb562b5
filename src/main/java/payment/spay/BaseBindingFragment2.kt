/*
 * Base fragment that pairs a view binding with a view model built from the hosting
 * RedirectActivity's factory, and forwards lifecycle callbacks to that view model as screen
 * events. Dependencies are injected in onAttach, the view model is created in onCreate, the
 * binding is produced in onCreateView, and onViewCreated installs an insets listener before
 * calling onViewBound and then onViewReady. Subclasses supply the view model class, the binding
 * and the injection step.
 */
package payment.spay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBindingFragment2<
        VM : BaseSPayViewModel,
    B : ViewBinding
        > : Fragment(), SPayThemeAware {

    // Set from createBinding in onCreateView and read again in onViewCreated.
    private var _binding: B? = null
    lateinit var viewModel: VM
    lateinit var helpersDependency: HelpersDependency
    lateinit var navigator: SPayDataContract

    abstract fun getViewModelClass(): Class<VM>

    // Leaving this returning null makes onCreateView throw BindingNotInitialized, so every
    // subclass must override it to return a binding.
    open fun createBinding(): B? = null

    /**
     * Called when the view is created, after the window insets listener is set.
     *
     * This is where you should add further view modifications, like setting up listeners.
     */
    open fun onViewBound() = Unit

    // Runs inside onCreateView right after the binding is stored, before onViewCreated and before
    // the insets listener is installed.
    open fun onViewInflated() = Unit

    /**
     * Called when the view is fully created.
     */
    open fun onViewReady() = Unit

    protected abstract fun injectDependencies()

    final override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before onCreate and any
        // later callback.
        injectDependencies()
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no factory on the activity, a coroutine runs RedirectOnMissingFactory and onCreate
        // returns without setting viewModel or sending ScreenCreatedEvent.
        if ((requireActivity() as RedirectActivity).viewModelFactory == null) {
            lifecycleScope.launch {
                RedirectOnMissingFactory(this@BaseBindingFragment2).invoke()
            }
            return
        }
        val factory = (requireActivity() as RedirectActivity).viewModelFactory
            ?: throw UninitializedPropertyAccessException(
                "lateinit property viewModelFactory has not been initialized"
            )
        // The provider is scoped to this fragment, so it hands back the same view model instance
        // for as long as the fragment's store lives.
        viewModel = ViewModelProvider(
            owner = this,
            factory = factory
        ).get(getViewModelClass())
        viewModel.handleEvent(ScreenCreatedEvent)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding()
        if (_binding == null) {
            throw BindingNotInitialized
        }
        val root: View = requireNotNull(_binding).root

        onViewInflated()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding ?: throw BindingNotInitialized
        // Pads the root by the top and bottom system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // For example, a 24 px status bar and a 48 px navigation bar give top padding 24 and
            // bottom padding 48, while left and right padding stay as they were.
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }

        onViewBound()
        onViewReady()
    }

    final override fun onDestroy() {
        super.onDestroy()

        // An uninitialized viewModel means onCreate took the missing-factory path, so the hosting
        // activity is finished instead of sending ScreenDestroyedEvent.
        if(::viewModel.isInitialized) viewModel.handleEvent(ScreenDestroyedEvent) else requireActivity().finish()
    }

    override fun onPause() {
        super.onPause()
        // Pause, resume, start and stop each call super first and then send the matching screen
        // event to the view model.
        viewModel.handleEvent(ScreenPausedEvent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleEvent(ScreenResumedEvent)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(ScreenStartedEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(ScreenStoppedEvent)
    }
}
