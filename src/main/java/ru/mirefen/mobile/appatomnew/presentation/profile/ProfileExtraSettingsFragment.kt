/*
 * Shows seven extra profile settings as toggle buttons and a save button. A click only flips one
 * flag in ProfileExtraSettingsViewModel. A collector started in observeConfig then redraws every
 * button icon from the latest settings, so the view model's StateFlow is the single source of what
 * the buttons show. Dependencies are injected in onAttach before anything reads viewModel. The
 * binding exists only between onCreateView and onDestroyView, and onViewCreated wires the toolbar,
 * then the listeners, then the observation.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentProfileExtraSettingsBinding
import ru.mirefen.mobile.R

class ProfileExtraSettingsFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Resolved on first use from the hosting activity's Application, which must be an App for the
     * cast to succeed; onAttach is the first reader, when an activity is already attached.
     */
    private val component by lazy { resolveComponent(this@ProfileExtraSettingsFragment) }
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding and requireBinding throw
     * outside that window.
     */
    private var binding: FragmentProfileExtraSettingsBinding? = null
    /**
     * Lazy so the lateinit viewModelFactory is read only after onAttach has injected it; touching
     * viewModel earlier would throw UninitializedPropertyAccessException.
     */
    private val viewModel by lazy { createViewModel(this@ProfileExtraSettingsFragment) }
    private fun getBinding(fragment: ProfileExtraSettingsFragment) = fragment.requireBinding()
    private fun setButtonState(fragment: ProfileExtraSettingsFragment, button: ImageButton, enabled: Boolean) = fragment.applyButtonIcon(button, enabled)
    /**
     * Each click handler only flips one flag in the view model; the icon changes later, when the
     * collector in observeConfig receives the new state.
     */
    private fun onRecordClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.toggleRecord()
    private fun onPollsClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.togglePolls()
    private fun onPromoClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.togglePromo()
    private fun onFaqClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.toggleFaq()
    private fun onNoElectricityClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.toggleNoElectricity()
    private fun onDocumentsClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.toggleDocuments()
    private fun onPointsClick(fragment: ProfileExtraSettingsFragment, v: View) = fragment.viewModel.togglePoints()
    /**
     * The toast appears as soon as the save coroutine is launched, without waiting for the
     * repository write or the remote call to finish.
     */
    private fun onSaveClick(fragment: ProfileExtraSettingsFragment, v: View) {
        fragment.viewModel.saveExtraSettings()
        Toast.makeText(fragment.requireContext(), "Настройки сохранены", Toast.LENGTH_SHORT).show()
    }
    /**
     * Pops the back stack of the navigation controller that owns the toolbar's view; the Boolean
     * result is ignored.
     */
    private fun navigateUp(toolbar: Toolbar, v: View) = toolbar.findNavController().navigateUp()
    /**
     * Maps true to ic_toggle_on and false to ic_toggle_off, for example hasPoll = false shows
     * ic_toggle_off on btnItemPolls.
     */
    private fun applyButtonIcon(button: ImageButton, isActive: Boolean) {
        // drawable ids of the active and inactive state icons
        button.setImageResource(if (isActive) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off)
    }
    /**
     * Scoped to this fragment, so the same instance and its state survive configuration changes;
     * the injected factory builds it on first request.
     */
    private fun createViewModel(fragment: ProfileExtraSettingsFragment) = ViewModelProvider(fragment, viewModelFactory).get(ProfileExtraSettingsViewModel::class.java)
    private fun resolveComponent(fragment: ProfileExtraSettingsFragment): ApplicationComponent = (fragment.requireActivity().application as App).component
    // the null check after !! is never reached: a missing binding throws NullPointerException
    private fun requireBinding(): FragmentProfileExtraSettingsBinding = binding!! ?: throw RuntimeException("FragmentProfileBinding == null")

    override fun onAttach(context: Context) {
        this.component.injectProfileExtraSettingsFragment(this@ProfileExtraSettingsFragment)
        super.onAttach(context)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Collects in the view lifecycle scope, so the coroutine is cancelled when the view is
     * destroyed and never touches a cleared binding. StateFlow delivers its current value first,
     * so the icons are set as soon as collection starts.
     */
    private fun observeConfig() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settings.collect { config ->
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnItemRecord, config.hasRecord)
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnItemPolls, config.hasPoll)
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnItemPromo, config.promo)
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnItemFaq, config.hasFaq)
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnItemNoElectricity, config.noElectricity)
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnDocuments, config.hasDocs)
                setButtonState(this@ProfileExtraSettingsFragment, getBinding(this@ProfileExtraSettingsFragment).btnPoints, config.hasPoints)
            }
        }
    }

    /**
     * Called from onViewCreated, after onCreateView has set the binding; button is the save
     * button.
     */
    override fun setupClickListeners() {
        getBinding(this@ProfileExtraSettingsFragment).btnItemRecord.setOnClickListener { view -> onRecordClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).btnItemPolls.setOnClickListener { view -> onPollsClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).btnItemPromo.setOnClickListener { view -> onPromoClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).btnItemFaq.setOnClickListener { view -> onFaqClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).btnItemNoElectricity.setOnClickListener { view -> onNoElectricityClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).btnDocuments.setOnClickListener { view -> onDocumentsClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).btnPoints.setOnClickListener { view -> onPointsClick(this@ProfileExtraSettingsFragment, view) }
        getBinding(this@ProfileExtraSettingsFragment).button.setOnClickListener { view -> onSaveClick(this@ProfileExtraSettingsFragment, view) }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileExtraSettingsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Listeners and observation need the binding created in onCreateView, so they run here rather
     * than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        observeConfig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy held by the binding while the fragment instance may live on
        // in the back stack.
        binding = null
    }

    /**
     * The navigation icon performs navigateUp on the nav controller found from the toolbar.
     */
    override fun setupToolbar() {
        val toolbar = requireBinding().toolbar
        toolbar.setNavigationOnClickListener { view -> navigateUp(toolbar, view) }
    }
}
