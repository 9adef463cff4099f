/*
 * Shows a paged list of videos for one sub-category id passed in its arguments. newInstance packs
 * the id and a video string into a Bundle. onCreate reads them back and builds a
 * PaginatedVideoViewModel for that id. onViewCreated attaches a VideoAdapter to the RecyclerView
 * and streams the view model's paging data into it.
 */
package smk.smartkeeda.ui.videofeeds.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import smk.smartkeeda.R
import smk.smartkeeda.databinding.FragmentVideoSubCategoryBinding
import smk.smartkeeda.network.API
import smk.smartkeeda.network.PaginatedVideoViewModel
import smk.smartkeeda.network.VideoViewModelFactory

class VideoSubCategoryFragment : Fragment() {
    private lateinit var binding: FragmentVideoSubCategoryBinding
    private lateinit var videoViewModel: PaginatedVideoViewModel
    /**
     * Stays -1 only when the fragment has no arguments at all; a Bundle without the "SubcatId" key
     * makes getInt return 0 instead.
     */
    private var param1 = -1
    private var videoId = ""
    var isScrolled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt("SubcatId")
            videoId = it.getString("Video") ?: ""
        }
        val api = API.createConnection(requireContext())
        // Scoped to this fragment, so after a configuration change the existing view model is
        // returned and the factory, with its id, is not used again.
        videoViewModel = ViewModelProvider(this, VideoViewModelFactory(api, param1))[PaginatedVideoViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_sub_category, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = VideoAdapter(requireActivity())
        binding.videoRecyclerView.adapter = adapter
        binding.videoRecyclerView.setHasFixedSize(true)
        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops an unfinished submit when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            videoViewModel.videos.collectLatest { adapter.submitData(viewLifecycleOwner.lifecycle,it) }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: Int, videoId: String) =
            VideoSubCategoryFragment().apply {
                // These keys must match the ones read in onCreate, or the fragment falls back to
                // the defaults there.
                arguments = Bundle().apply {
                    putInt("SubcatId", param1)
                    putString("Video", videoId)
                }
            }
    }
}
