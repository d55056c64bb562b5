/*
 * Shows the onboarding pages in a horizontal ViewPager2 with a linked TabLayout, and leaves the
 * screen once the view model reports that onboarding was switched off. A close tap on a page calls
 * onCloseViewClicked, the view model saves status false and posts VisibilityStateHandler, and the
 * observer then pops the navigation back stack. Dependencies are injected in onAttach, while the
 * adapter and view model are built lazily on first use in onViewCreated, so injection has to
 * happen first.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.ui.AlphaPageTransformation
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentOnboardingHolderBinding

class OnboardingHolderFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Set only between onCreateView and onDestroyView, and getBinding fails outside that window,
     * so it must not be called from callbacks that can outlive the view.
     */
    private var binding: FragmentOnboardingHolderBinding? = null
    private fun getBinding(): FragmentOnboardingHolderBinding =
        binding!! ?: throw RuntimeException("FragmentOnboardingHolderBinding == null")

    private fun getFingerprint() = listOf(
        OnboardingFingerprint(::onCloseViewClicked)
    )

    private fun onCloseViewClicked() {
        viewModel.changeOnboardingStatus(false)
    }

    /**
     * TabLayoutMediator needs a per-tab configuration callback, and this one sets no text or icon
     * on the tab it is given.
     */
    private fun ignoreTab(tab: TabLayout.Tab, i: Int) {}
    private fun onViewModelEvent(event: Event<OnboardingViewModel.OnboardingState>?) {
        // The state arrives wrapped in an Event and is read through getContentIfNotHandled, and a
        // null event or a null result does nothing.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is OnboardingViewModel.OnboardingState.VisibilityStateHandler -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private val component: ApplicationComponent by lazy {
        resolveAppComponent()
    }
    /**
     * NONE skips synchronisation, which holds as long as the adapter is first read on the main
     * thread, as it is in onViewCreated.
     */
    private val adapter: FingerprintAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        createAdapter()
    }
    private val viewModel: OnboardingViewModel by lazy {
        createViewModel()
    }

    private fun createAdapter(): FingerprintAdapter = FingerprintAdapter(getFingerprint())
    /**
     * Scoped to this fragment, so the same view model is returned when the view is recreated. It
     * reads viewModelFactory, which is lateinit and set only by injection.
     */
    private fun createViewModel(): OnboardingViewModel =
        ViewModelProvider(this, viewModelFactory)[OnboardingViewModel::class.java]

    override fun onAttach(context: Context) {
        // Injection runs before anything reads viewModelFactory. The component comes from the App
        // application, which requireActivity can reach once the fragment is attached.
        component.injectOnboardingHolderFragment(this)
        super.onAttach(context)
    }

    private fun resolveAppComponent(): ApplicationComponent =
        (requireActivity().application as App).component

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingHolderBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = getBinding().pager
        val tabs = getBinding().tabLayout
        pager.adapter = adapter
        // Turning off clipping lets pages draw into the pager's padding area instead of being cut
        // at its bounds.
        pager.clipToPadding = false
        pager.clipChildren = false
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val alphaPageTransformer = AlphaPageTransformation()
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(alphaPageTransformer)
        getBinding().pager.setPageTransformer(compositePageTransformer)
        TabLayoutMediator(
            tabs,
            pager
        ) { tab, i -> ignoreTab(tab, i) }.attach()
        // The pager is given every onboarding model, one page each.
        adapter.setItems(getOnboardingModels().toList())
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again for each new view.
        viewModel.getState().observe(viewLifecycleOwner) {
            onViewModelEvent(it)
        }
    }
}
