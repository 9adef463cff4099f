/*
 * Shows PDF categories in one of two modes, chosen once when the view is created. With a network,
 * it builds a tabbed ViewPager2 with one PdfListFragment per category. Search text goes to a
 * PdfSearchViewModel shared through the activity. After a 400 ms delay it requests the quiz list
 * and refreshes the pager on success. Without a network, it lists the files in the app's storage
 * directory in a RecyclerView. The "Name" argument picks the starting tab, and the status bar
 * colour is switched on resume and pause, which needs a SettingActivity host.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.FragmentPdfBinding
import smk.smartkeeda.ui.bookmark.model.Pdf
import smk.smartkeeda.ui.bookmark.viewmodel.PdfSearchViewModel
import smk.smartkeeda.ui.bookmark.viewmodel.PdfViewModel
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

class PdfFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentPdfBinding
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var pdfSearchViewModel: PdfSearchViewModel
    private lateinit var pdfViewPagerAdapter: ViewPager2Adapter
    private lateinit var pdfViewPager: ViewPager2

    private var pageName = ""
    /**
     * Paired by index with pdfItemTitle, because setViewPager reads data[index] for each title, so
     * both lists must keep the same length and order (eight entries each).
     */
    private val pdfCategoryId = arrayListOf(
        "D",
        "C01",
        "C02",
        "C03",
        "C05",
        "C142",
        "C572",
        "C676"
    )
    private val pdfItemTitle = arrayListOf(
        "Downloaded Pdfs",
        "Quantitative Aptitude",
        "Reasoning Aptitude",
        "General English",
        "Knowledge Bank",
        "Current Affairs",
        "Law Exams",
        "Hindi Language"
    )
    private var fileName = ""
    private var invoiceLink = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quizViewModel = ViewModelProvider(this).get(QuizViewModel::class.java)
        pdfViewModel = ViewModelProvider(this).get(PdfViewModel::class.java)
        // Scoped to the activity rather than this fragment, so any other fragment that gets
        // PdfSearchViewModel from the same activity receives this instance and sees the queries
        // set here.
        pdfSearchViewModel = ViewModelProvider(requireActivity())[PdfSearchViewModel::class.java]

        // Argument initialization
        pageName = requireArguments().getString("Name","") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf, container, false)
        // Binding observers follow the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(requireContext(), binding.pdfCollapsingToolbar, binding.pdfAppBar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
    }

    /**
     * Uses the first app-specific external files directory when external storage is mounted,
     * otherwise internal filesDir. offline() lists this same directory.
     */
    fun getRootDirPath(): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = ContextCompat.getExternalFilesDirs(
                requireContext(),
                null
            )[0]
            file.absolutePath!!
        } else {
            requireContext().filesDir.absolutePath!!
        }
    }

    private fun initializeResources() {
        Utils.setOnSingleClickListener(binding.closeButton, this)
        Utils.setOnSingleClickListener(binding.searchButton, this)
        Utils.setOnSingleClickListener(binding.backButton, this)

        // Network state is read only here, so a change in connectivity while the screen is open
        // does not switch modes.
        if (Utils.isNetworkAvailable(requireContext())) {
            binding.pdfToolbar.title = "Download Pdf"
            Utils.gone(binding.pdfRecyclerView)
            Utils.gone(binding.separatorLineRecy)
            Utils.show(binding.separatorLine)
            Utils.show(binding.pdfTabLayout)
            Utils.show(binding.searchLayout)
            Utils.show(binding.pdfViewPager)
            online()
        } else {
            binding.pdfToolbar.title = "Downloaded Pdf"
            Utils.show(binding.pdfRecyclerView)
            Utils.show(binding.separatorLineRecy)
            Utils.gone(binding.separatorLine)
            Utils.gone(binding.pdfTabLayout)
            Utils.gone(binding.searchLayout)
            Utils.gone(binding.pdfViewPager)
            offline()
        }
    }

    /**
     * Every entry in the root directory becomes a Pdf, with no filtering by extension. filterName
     * expects each name without extension to be at least 14 characters, because substring(14)
     * throws on shorter names. For example, "ABCDEFGHIJKLMNReasoning_Set_1.pdf" gets the title
     * "Reasoning Set 1".
     */
    private fun offline() {
        val rootPath = getRootDirPath()
        val rootDirectory = File(rootPath)
        val rootList = rootDirectory.listFiles()

        val pdfList = mutableListOf<Pdf>()

        // listFiles returns null when the path is not a readable directory, and that case is
        // handled the same as an empty folder: the no-PDFs layout is shown.
        if (rootList != null && rootList.isNotEmpty()) {

            Utils.gone(binding.noPdfsLayout)
            Utils.show(binding.pdfRecyclerView)

            for (file in rootList) {
                val pdf = Pdf()
                pdf.title = file.nameWithoutExtension.filterName()
                pdf.fileName = file.name
                pdfList.add(pdf)
            }

            val adapter = PdfRecyclerAdapter(requireContext())
            binding.pdfRecyclerView.adapter = adapter
            adapter.submitList(pdfList)

        } else {

            Utils.show(binding.noPdfsLayout)
            Utils.gone(binding.pdfRecyclerView)

        }
    }

    private fun online() {
        // The view check is needed because the fragment's view may be destroyed before the 400 ms
        // delay ends, and observing with viewLifecycleOwner would then throw.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null) {
                quizViewModel.getAllQuizzesList()
                observeAllQuizListResponse()
            }
        }, 400)

        pdfViewPager = binding.pdfViewPager
        pdfViewPagerAdapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        // With eight tabs, a limit of 7 keeps every page alive whichever tab is current.
        pdfViewPager.offscreenPageLimit = 7

        setViewPager(pdfCategoryId)

        binding.searchEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every change, including clearing the field, pushes the full text to the shared
            // search view model. The close button is visible only while text is present.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()){
                    Utils.show(binding.closeButton)
                }else{
                    Utils.hide(binding.closeButton)
                }

                pdfSearchViewModel.setSearchQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * A fragment is added for each title only if the adapter does not already report one for that
     * title. The adapter is attached only after all of them are added.
     */
    private fun setViewPager(data: ArrayList<String>){
        pdfItemTitle.forEachIndexed { index, title ->
            setViewPagerItem(PdfListFragment.newInstance(data[index]), title)
        }

        pdfViewPager.adapter = pdfViewPagerAdapter

        TabLayoutMediator(binding.pdfTabLayout, pdfViewPager) { tab, position ->
            tab.text = pdfItemTitle[position]
        }.attach()

        // The "Name" argument is resolved through the adapter to a page position. Passing false to
        // setCurrentItem jumps straight to that page without a scroll animation.
        val pageIndex = pdfViewPagerAdapter.getFragmentPosition(pageName)
        pdfViewPager.setCurrentItem(pageIndex, false)
    }

    private fun setViewPagerItem(fragment: Fragment, title: String) {
        if (!pdfViewPagerAdapter.isFragmentInitialized(title)) {
            pdfViewPagerAdapter.addFragment(fragment, title)
        }
    }

    private fun observeAllQuizListResponse() {
        // After each status is handled, statusCodeOld is set to null so that the same response
        // object, if delivered again, falls into else and is ignored. On success the data is only
        // checked for non-null, which throws if it is missing, and then the pager is refreshed.
        quizViewModel.getAllQuizzesListsResponseModel.observe(viewLifecycleOwner, { allQuizListResponseModel ->
            when (allQuizListResponseModel?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    allQuizListResponseModel.statusCodeOld = null

                    // A successful response must carry data
                    allQuizListResponseModel.data!!
                    pdfViewPagerAdapter.notifyDataSetChanged()

                }
                StatusCode.ERROR -> {
                    allQuizListResponseModel.statusCodeOld = null
                    Utils.snackBarError(requireContext(), binding.pdfLayout, allQuizListResponseModel.message)
                }
                StatusCode.NETWORK_ERROR -> {
                    allQuizListResponseModel.statusCodeOld = null
                    Utils.snackBarError(requireContext(), binding.pdfLayout, getString(R.string.no_internet_connection))
                }
                else -> {}
            }
        })
    }

    override fun onClick(v: View) {
        when (v) {
            // Clearing the text fires onTextChanged with an empty string, which hides this button
            // and sends an empty query to the search view model.
            binding.closeButton -> {
                binding.searchEditText.setText("")
                binding.searchEditText.clearFocus()
                Utils.hideKeyboard(requireContext(), binding.searchEditText)
            }
            binding.searchButton -> {
                binding.searchEditText.requestFocus()
                val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.searchEditText, 0)
            }

            // navigateUp returns false when there is nothing in the navigation back stack to pop,
            // and in that case the whole activity is closed.
            binding.backButton -> {
                val nav = findNavController()
                if (!nav.navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onResume() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // SettingActivity.
        val window = (requireActivity() as SettingActivity).window

        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)

        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        val window = (requireActivity() as SettingActivity).window

        // Sets the status bar to the secondary colour while the fragment is not resumed. onResume
        // sets the dark primary colour again.
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
    }

    // Drops the 14-character prefix of a saved file name and turns underscores into spaces
    fun String.filterName(): String = this.substring(14).replace("_", " ")

}
