/*
 * Hosts the payment screen as two tabs, paying and history, inside a ViewPager2 built from
 * navigation arguments. onAttach injects dependencies, onCreateView inflates the binding, and
 * onViewCreated then sets up the toolbar, the pager and the observers, in that order. Navigation
 * is driven by four flows on the activity-scoped RouterViewModel. Each flow either pops this
 * screen or navigates to home, the recurrent splash or the web pay screen. The binding and adapter
 * are released in onDestroyView.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentPaymentRootBinding

/**
 * Входная точка по выбору варианта: рекуррентная ли оплата ИЛИ разовая оплата
 */
class PaymentRootFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding must not be read outside
     * that window.
     */
    private var _binding: FragmentPaymentRootBinding? = null
    private val binding get() = _binding!! ?: throw RuntimeException("FragmentPaymentRootBinding == null")

    private var adapter: PaymentRootAdapter? = null

    /**
     * Supplies the account name, number, phone and email for the pages; wentFromPrepaymentScreen
     * becomes the adapter's canPay flag.
     */
    private val args by navArgs<PaymentRootFragmentArgs>()

    /**
     * Needs an attached activity, so it is first read in onAttach and not earlier.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Shared with the activity, so events emitted by other screens of the same activity reach this
     * fragment.
     */
    private val routerViewModel by activityViewModels<RouterViewModel>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy because viewModelFactory is only set by injection in onAttach.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PaymentRootViewModel::class.java]
    }


    private fun setupViewPager() {
        // Uses childFragmentManager and the view lifecycle so the page fragments are owned by this
        // fragment and end with its view.
        adapter = PaymentRootAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            accountName = args.accountName,
            accountNumber = args.accountNumber,
            phone = args.phone,
            email = args.email,
            canPay = args.wentFromPrepaymentScreen

        )

        binding.run {
            // Swiping is off, so pages change only through the tab layout.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = adapter
        }

        // Position 0 is the pay tab and every other position is the history, so this order must
        // match the adapter's page order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == 0)
                tab.text = getString(R.string.pay_once)
            else
                tab.text = getString(R.string.pay_history)
        }.attach()
    }

    override fun applyObservers() {

        // Each flow gets its own coroutine in the view's scope. With minActiveState CREATED,
        // collection continues while the view exists, even when it is stopped, and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            routerViewModel.secondaryFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.CREATED)
                .collect {

                    if (it is RouterViewModel.NavEvent.BackToMainScreen)
                        findNavController().popBackStack()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            routerViewModel.sberFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.CREATED)
                .collect {

                    if (it is RouterViewModel.NavEvent.SberPaymentSuccessResult) {

                        // The result, keyed "key_request_payment_success" with extra_key
                        // "success", is set before navigating so it is already stored when the
                        // destination reads it.
                        setFragmentResult(
                            "key_request_payment_success", bundleOf(
                                "extra_key" to "success"
                            )
                        )

                        findNavController().navigate(
                            PaymentRootFragmentDirections.actionPaymentRootFragmentToHomeFragment()
                        )
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            routerViewModel.recurrentFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.CREATED)
                .collect {

                    if (it is RouterViewModel.NavEvent.RecurrentPaymentScreenEvent)
                        findNavController().navigate(
                            PaymentRootFragmentDirections.actionPaymentRootFragmentToRecurrentSplashFragment()
                        )
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            routerViewModel.webPayFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.CREATED)
                .collect {

                    // The payment link carried by the event is passed as the web pay screen's
                    // argument.
                    if (it is RouterViewModel.NavEvent.NavigateToWebPayScreen)
                        findNavController().navigate(
                            PaymentRootFragmentDirections.actionPaymentRootFragmentToWebPayFragment(it.paymentLink)
                        )

                }
        }
    }

    override fun setupToolbar() {
        binding.run {
            toolbar.setNavigationOnClickListener {
                // Back on the toolbar pops the nav back stack and does not finish the activity.
                toolbar.findNavController().popBackStack()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready before any lifecycle
        // code can touch viewModel.
        component.injectPaymentRootFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are dropped after the view is gone so the fragment holds no stale views or pages
        // while on the back stack.
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps read binding, so they run here after inflation.
        setupToolbar()
        setupViewPager()
        applyObservers()
    }

    companion object
}
