/*
 * Shows the given images in a ViewPager2, one page per entry of viewModel.images, with a page
 * counter held in the view model. onCreateView attaches the adapter, registers the page callback
 * and then sets the items. It also sets a white status bar. refreshSignal triggers back handling,
 * and onDestroy sets the navigation bar white.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.ui.vm.ItemImageViewModel
import ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.ViewingImageFragmentBinding

class ViewingImageFragment(
    private val imagesItems: List<ImageItem>
) : BaseFragment() {

    private val viewModel = ViewingImageViewModel(imagesItems)

    /**
     * This is a getter that builds a new adapter on every read, so onCreateView reads it once into
     * a local.
     */
    private val imagesAdapter get() = object : ViewModelAdapter(viewLifecycleOwner) {
        init {
            putSharedObject(viewModel, BR.b)
            registerCell<ItemImageViewModel>(R.layout.j, BR.c)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ViewingImageFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = imagesAdapter
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(0)
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so position 2 of 5 images shows "3 из 5".
                viewModel.counter.value = "${position + 1} из ${viewModel.images.size}"
            }
        })
        adapter.setItems(viewModel.images.toTypedArray())

        viewModel.refreshSignal.observe(viewLifecycleOwner) {
            // Any emission triggers the activity's back handling, whatever its value.
            requireActivity().onBackPressed()
        }

        setStatusBarColor(Color.WHITE)
        return binding.root
    }

    override fun onDestroy() {
        setNavigationBarColor(Color.WHITE)
        super.onDestroy()
    }

}
