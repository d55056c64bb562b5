/*
 * Shows one account's counters in two tabs, a value page and a history page, both built from the
 * account number passed as a navigation argument. A toolbar button switches the device flashlight
 * on and off. Before it does, it checks the camera permission and falls back to a rationale dialog
 * or a permission request. When the value page asks to pay, the fragment reads the current account
 * from its view model and navigates to payment. The torch flag, the button icon and the binding
 * are shared by the click handler, the torch helpers and view teardown.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryView
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueView
import ru.mirefen.mobile.databinding.FragmentCountersBinding

class CountersFragment : BaseFragment(), CounterValueView.CounterValueNavListener {

    private val navArgs: CountersFragmentArgs by navArgs()

    /**
     * Set by injectCountersFragment in onAttach; viewModel is lazy, so it must not be read before
     * that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val applicationComponent by lazy {
        (requireActivity().application as App).component
    }

    private val viewModel by lazy {
        // Created on first use, which happens in onPayRequested, long after onAttach has injected
        // the factory.
        ViewModelProvider(this, viewModelFactory)[CountersViewModel::class.java]
    }

    private var _binding: FragmentCountersBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView; resetTorchState reads
     * _binding directly to avoid this.
     */
    private val binding: FragmentCountersBinding
        get() = _binding ?: throw RuntimeException("FragmentCountersBinding == null")

    /**
     * Assigned in setupPermissionLauncher, which runs in onViewCreated, so toggleTorch can only
     * launch it once the view exists.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>


    /**
     * Records whether the torch was last requested on; it is set back to false when no flash
     * camera exists, when switching on fails, or when the view is destroyed.
     */
    private var torchOn = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is in place before any later
        // lifecycle step can reach viewModel.
        applicationComponent.injectCountersFragment(this)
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
        _binding = FragmentCountersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Turns the torch off as the view goes away. With enabled false, no icon reset runs, so
        // the binding that was just cleared is never touched.
        setTorchEnabled(false)
        torchOn = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()

        setupPermissionLauncher()
    }


    /** Нажатие на кнопку включения/выключения фонарика */

    private fun toggleTorch() {
        // With the permission granted, the button flips the torch. After an earlier denial, it
        // shows the rationale dialog. Otherwise it asks the system for the permission.
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED -> {
                // The flag and icon flip before setTorchEnabled, which resets them when no
                // flash camera exists or the call fails.
                torchOn = !torchOn
                if (torchOn) {
                    binding.button.setImageResource(R.drawable.flash_on_ic)
                    setTorchEnabled(true)
                } else {
                    binding.button.setImageResource(R.drawable.flash_off_ic)
                    setTorchEnabled(false)
                }
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                showPermissionRationale()
            }
            else -> {
                // The result callback only shows a toast on grant and does not switch the torch
                // on, so the user must tap the button again.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /** Установка состояния вкл./выкл. для фонарика */

    fun setTorchEnabled(enabled: Boolean) {
        try {
            // Looks up the flash camera on every call. When enabling finds no such camera or
            // throws, the flag and icon go back to off; a failed disable changes nothing.
            val cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraId = findFlashCameraId()
            if (cameraId == null) {
                if (enabled) resetTorchState()
                return
            }
            cameraManager.setTorchMode(cameraId, enabled)
        } catch (e: Exception) {
            e.printStackTrace()
            if (enabled) resetTorchState()
        }
    }

    /**
     * Uses the nullable binding so it is harmless if the view is already gone.
     */
    private fun resetTorchState() {
        torchOn = false
        _binding?.button?.setImageResource(R.drawable.flash_off_ic)
    }

    /** Обработчик кнопки фонарика и запрос разрешения на камеру */

    private fun setupPermissionLauncher() {
        binding.button.setOnClickListener {
            toggleTorch()
        }

        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                Toast.makeText(requireContext(), "Доступ к фонарику получен!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                showPermissionRationale()
            }
        }
    }

    /** Определяем ID камеры, где есть фонарик */

    private fun findFlashCameraId(): String? {
        val cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Picks the first camera whose FLASH_INFO_AVAILABLE is true. A missing value counts as no
        // flash, and an empty camera list yields null.
        return cameraManager.cameraIdList.firstOrNull { id ->
            val chars = cameraManager.getCameraCharacteristics(id)
            chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
    }


    private fun setupViewPager() {
        // Swiping is off, so pages change only by tapping the tabs.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.adapter = object
            : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            // The count must match the positions handled in createFragment and in the tab title
            // mapping, which both throw for anything past 1.
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> CounterValueView.newInstance(navArgs.accountNumber).apply {
                        // The value page reports pay requests back here through onPayRequested.
                        setCounterValueNavListener(this@CountersFragment)
                    }

                    1 -> CounterHistoryView.newInstance(navArgs.accountNumber)
                    else -> throw IllegalStateException()
                }
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.counters)
                1 -> getString(R.string.counter_history)
                else -> throw IllegalStateException()
            }
        }.attach()
    }


    override fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            // The back arrow pops the navigation back stack.
            toolbar.findNavController().popBackStack()
        }
    }


    override fun onPayRequested(wentFromPrepaymentScreen: Boolean) {
        // If there is no current account, nothing happens. Otherwise the account's telnanim and
        // emailvchek fields are passed as phone and email.
        viewModel.getAccountData()?.let {
            this.findNavController().navigate(
                CountersFragmentDirections.actionCounterFragmentToPaymentRootFragment(
                    accountNumber = it.accountNumber,
                    accountName = it.accountName,
                    phone = it.telnanim,
                    email = it.emailvchek,
                    wentFromPrepaymentScreen = wentFromPrepaymentScreen
                )
            )
        }
    }

    /** Объяснение для кнопки фонарика */

    private fun showPermissionRationale() {
        // OK opens this app's system settings page, where the camera permission can be granted by
        // hand. Cancel just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Доступ к камере")
            .setMessage("Приложению нужен доступ к камере, чтобы включить фонарик")
            .setPositiveButton("OK") { _, _ ->
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton("Отмена", null)
            .show()
    }

}
