/*
 * Shows the support screen: a toolbar, a title and a two-page pager whose page 0 is a
 * SupportSendView built from the navigation arguments and page 1 is a SupportListView. When the
 * auth argument equals "auth", only the first page exists and the tab strip is hidden.
 * Dependencies come from the application's component in onAttach, before the view model is first
 * created. The view binding exists only between onCreateView and onDestroyView, so Binding may be
 * read only in that window. Selecting a page changes the title text, and each tab gets a fixed
 * label.
 */
package ru.mirefen.mobile.appatomnew.presentation.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.SupportListView
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendView
import ru.mirefen.mobile.databinding.FragmentSupportBinding

class SupportFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after its view is gone.
     */
    private var binding: FragmentSupportBinding? = null

    // The non-null assertion fails first, so the elvis branch is never reached
    private val Binding: FragmentSupportBinding
        get() = binding!! ?: throw RuntimeException("FragmentAppealsBinding == null")
    /**
     * Read from the fragment's arguments on first access through SupportFragmentArgs.fromBundle,
     * which throws if auth is missing.
     */
    private val args: SupportFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy because requireActivity only succeeds once the fragment is attached; it is first read
     * in onAttach.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Lazy so that viewModelFactory has already been injected on first access; the model is scoped
     * to this fragment.
     */
    private val viewModel: SupportViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SupportViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that viewModelFactory is set before any later lifecycle
        // step can read viewModel.
        component.injectSupportFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSupportBinding.inflate(inflater, container, false)
        return Binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
    }

    override fun setupToolbar() {
        Binding.toolbar.run {
            // The toolbar's navigation icon pops back one step in the navigation graph.
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    private fun setupViewPager() {
        val authFlag = args.auth

        // For example, auth "auth" hides the tabs and leaves one page; any other value, even
        // "Auth", shows both tabs.
        Binding.tabLayout.visibility = if (authFlag == "auth") View.GONE else View.VISIBLE
        // Swiping is disabled, so the page changes only when a tab is tapped.
        Binding.viewPager.isUserInputEnabled = false
        // The child fragment manager and the view lifecycle tie the page fragments to this
        // fragment's current view.
        Binding.viewPager.adapter = object : FragmentStateAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle
        ) {
            override fun getItemCount(): Int = if (authFlag == "auth") 1 else 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        SupportSendView.newInstance(
                            authFlag,
                            args.bannerAccountNumber,
                            args.initialSupportText,
                            args.bannerId,
                            args.bannerTheme,
                            args.bannerThemeId
                        )
                    }

                    1 -> {
                        SupportListView.createInstance()
                    }

                    else -> {
                        // The pager asks only for positions below getItemCount, so only 0 or 1
                        // arrive here.
                        throw IllegalStateException()
                    }
                }
            }
        }

        Binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        Binding.titleText.text = getString(R.string.appeal)
                    }
                    1 -> {
                        Binding.titleText.text = getString(R.string.history_of_appeals)
                    }
                }
            }
        })

        // attach() needs the pager to already have its adapter, which is set above. The labels are
        // literal strings, not the resources that the title uses.
        TabLayoutMediator(Binding.tabLayout, Binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "Обращение"
                1 -> tab.text = "История обращений"
                else -> throw IllegalStateException()
            }
        }.attach()
    }

    companion object
}
