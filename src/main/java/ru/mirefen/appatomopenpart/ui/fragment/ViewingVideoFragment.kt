/*
 * Plays a video from the given path in a player held by the view model, with share and close
 * events. The player is released in onDestroy. A back stack listener also calls onDestroy by hand
 * once another fragment is last in the manager's list. The playerReleased flag then makes the next
 * onCreateView build a new player instead of reusing the released one.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel
import ru.mirefen.atomopenpart.databinding.ViewingVideoFragmentBinding

class ViewingVideoFragment(
    path: String,
    shareLink: String
) : BaseFragment() {

    /**
     * path and shareLink are used only to build the view model.
     */
    private val viewModel = ViewingVideoViewModel(path, shareLink)

    /**
     * onDestroy sets this flag after releasing the player, and it is cleared after initPlayer. It
     * marks a view model player that must not be reused.
     */
    private var playerReleased = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val fragmentManager = requireActivity().supportFragmentManager
        // Release the player once this fragment is no longer on top
        fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val fragments = fragmentManager.fragments
                // The last entry of the manager's fragment list is taken as the fragment on top.
                val currentFragment = fragments.last()
                if (currentFragment != this@ViewingVideoFragment) {
                    // The listener unregisters itself before the manual onDestroy, so this
                    // listener triggers that teardown at most once.
                    fragmentManager.removeOnBackStackChangedListener(this)
                    onDestroy()
                }
            }
        })

        val binding = ViewingVideoFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.shareEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                playVideo(it)
                // Cleared after handling, so the retained event is not handled again when a new
                // view observes it.
                viewModel.shareEvent.value = null
            }
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Any emission triggers the activity's back handling.
            requireActivity().onBackPressed()
        }

        // The player lives in the view model and is reused when the view is recreated,
        // unless it has been released meanwhile.
        if (viewModel.player.value == null || playerReleased) {
            viewModel.initPlayer(requireContext())
            playerReleased = false
        }

        setStatusBarColor(Color.BLACK)
        return binding.root
    }

    override fun onDestroy() {
        setNavigationBarColor(Color.WHITE)
        // The player is released before the flag is set, so the next onCreateView sees the flag
        // and builds a new player.
        viewModel.player.value?.release()
        playerReleased = true
        super.onDestroy()
    }

}
