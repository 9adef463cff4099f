/*
 * Shows one video category as a horizontal row. newInstance stores the category in the arguments,
 * onCreate reads it back, and onCreateView inflates the data-binding layout. onViewCreated then
 * builds a VideoFeedsHomeAdapter from the category's name and id, attaches it to the recycler, and
 * submits the category's videos followed by one view-all entry. The category and its video list
 * must be present by onViewCreated, because they are read there with non-null assertions.
 */
package smk.smartkeeda.ui.videofeeds.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.VideoAdapterErum
import smk.smartkeeda.databinding.FragmentVideoFeedHomeAdapterBinding
import smk.smartkeeda.ui.videofeeds.model.videofeeds.Video
import smk.smartkeeda.ui.videofeeds.model.videofeeds.VideoFeedsCategory

class VideoFeedHomeAdapterFragment : Fragment() {
    private lateinit var binding: FragmentVideoFeedHomeAdapterBinding
    private var videoFeedsCategory: VideoFeedsCategory? = null
    var array = ArrayList<Video>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast expects a VideoFeedsCategory under this key, which is what newInstance
            // stores.
            videoFeedsCategory = it.getSerializable("CATEGORY_NAME") as VideoFeedsCategory
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_feed_home_adapter,
            container,
            false
        )
        // Ties binding updates to the view's lifecycle, which ends before the fragment's own when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = VideoFeedsHomeAdapter(
            requireActivity(),
            this,
            this.videoFeedsCategory!!.categoryName,
            this.videoFeedsCategory!!.catId,
            viewLifecycleOwner
        )
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.testSeriesCategoryRecycler.layoutManager = layoutManager
        binding.testSeriesCategoryRecycler.adapter = adapter
        // Clearing first matters because onViewCreated runs again whenever the view is recreated
        // while this field survives. Without it, videos and view-all entries would pile up.
        array.clear()
        array.addAll(this.videoFeedsCategory?.videoList!!)
        // Trailing "view all" item
        array.add(Video(0, "6", 0, null, null, null, VideoAdapterErum.VIEW_ALL))

        adapter.submitList(array)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment VideoFeedHomeAdapterFragment.
         */
        @JvmStatic
        fun newInstance(param1: VideoFeedsCategory) =
            VideoFeedHomeAdapterFragment().apply {
                // This key must match the one onCreate reads, or the category is never restored.
                arguments = Bundle().apply {
                    putSerializable("CATEGORY_NAME", param1)
                }
            }
    }
}
