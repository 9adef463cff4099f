/*
 * Shows four fixed tips before a test and, meanwhile, fetches that test's data so the user can go
 * on to the test start. onCreate reads the test ids from the arguments and the user id from shared
 * preferences, then asks the activity-scoped view model for the test data. onViewCreated fills the
 * tip views and observes the response. Each response state rewrites the continue button's text,
 * and onClick reads that text back to choose between navigating on with the same arguments and
 * requesting the data again.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.CircularProgressIndicator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentTipsBinding
import smk.smartkeeda.network.API
import smk.smartkeeda.network.Repo
import smk.smartkeeda.network.Responce
import smk.smartkeeda.network.ViewModel
import smk.smartkeeda.network.ViewModelFactory
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Acts as the click listener for its own back and continue buttons, which are wired through
 * Utils.setOnSingleClickListener.
 */
class TipsFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentTipsBinding
    private lateinit var testZoneViewModelA: ViewModel
    private lateinit var testZoneViewModel: TestZoneViewModel
    private var categoryId: Int = 0
    private var utSrNo: Int = -1
    private var testId: Int = -1
    private var userId = -1
    private var isRetake: Boolean = false
    private var testType: String = "NormalTest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // Bundle.getInt yields 0 for an absent key, so the -1 defaults are replaced even when an
        // argument is missing.
        testId = args.getInt("TestId")
        utSrNo = args.getInt("UtSrNo")
        testType = args.getString("TestType").toString()

        // A missing UserId falls back to "0"; a stored value that is not an integer makes parseInt
        // throw NumberFormatException.
        userId = Integer.parseInt(
            SharedPref.getString(requireContext(), "UserId", "0")!!
        )

        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its response LiveData; the factory builds it around a repository holding an API
        // connection.
        testZoneViewModelA = ViewModelProvider(
            requireActivity(), ViewModelFactory(
                Repo(
                    API.createConnection(requireContext()), requireContext()
                )
            )
        ).get(ViewModel::class.java)

        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]

        // If current test type is retake - set isRetake to true
        isRetake = testType != "NormalTest"

        // Get test data here
        testZoneViewModelA.getTestData(utSrNo, userId, testId, isRetake, categoryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_tips, container, false
        )

        // Uses the view's lifecycle rather than the fragment's, since the fragment can outlive its
        // view on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()
        // Runs after the binding is inflated, because the observer callback reads the progress
        // indicator and continue button from it.
        observeTestDataResponse()
    }

    private fun initializeResources() {
        userId = Integer.parseInt(
            SharedPref.getString(requireContext(), "UserId", "0")!!
        )

        binding.tipLayout1.tipImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.vec_tips_1
            )
        )
        binding.tipLayout2.tipImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.vec_tips_2
            )
        )
        binding.tipLayout3.tipImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.vec_tips_3
            )
        )
        binding.tipLayout4.tipImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.vec_tips_4
            )
        )

        binding.tipLayout1.tipNoText.text = getString(R.string.tip1)
        binding.tipLayout2.tipNoText.text = getString(R.string.tip2)
        binding.tipLayout3.tipNoText.text = getString(R.string.tip3)
        binding.tipLayout4.tipNoText.text = getString(R.string.tip4)

        binding.tipLayout1.tipText.text = getString(R.string.tip_text1)
        binding.tipLayout2.tipText.text = getString(R.string.tip_text2)
        binding.tipLayout3.tipText.text = getString(R.string.tip_text3)
        binding.tipLayout4.tipText.text = getString(R.string.tip_text4)

        Utils.setOnSingleClickListener(
            binding.backButton, this
        )

        Utils.setOnSingleClickListener(
            binding.continueButton, this
        )
    }

    /**
     * Empty text stands for loading: the button is blanked and the spinner shown. Any other text
     * is written to the button and the spinner hidden. That text is what onClick later compares
     * against.
     */
    private fun toggleButton(
        progressIndicator: CircularProgressIndicator,
        button: Button,
        text: String = ""
    ) {
        if (text.isEmpty()) {
            button.text = ""
            progressIndicator.show()
        } else {
            button.text = text
            progressIndicator.hide()
        }
    }

    private fun observeTestDataResponse() {
        val fragment = this
        // An observer attached with a lifecycle owner receives the latest value on start, so a
        // recreated view still shows the state of the request made in onCreate.
        testZoneViewModelA.getTestDataResponseModel().observe(
            viewLifecycleOwner
        ) {
            val progressIndicator = binding.progressIndicator
            val button = binding.continueButton
            when (it) {
                is Responce.Loading -> {
                    toggleButton(progressIndicator, button)
                }
                is Responce.Success -> {
                    toggleButton(progressIndicator, button, getString(R.string.btn_continue))
                }
                is Responce.Error -> {
                    toggleButton(progressIndicator, button, getString(R.string.retry))
                    // Assumes an Error state carries a message, since a null one throws here.
                    Utils.snackBarError(
                        fragment.requireContext(),
                        binding.tipsLayout,
                        it.error!!,
                        binding.continueButton
                    )
                }
                is Responce.NetworkError -> {
                    // The button is set to the retry label, so a later tap on it asks for the data
                    // again.
                    toggleButton(progressIndicator, button, getString(R.string.retry))
                    Utils.snackBarError(
                        fragment.requireContext(),
                        binding.tipsLayout,
                        "No Internet Connection!",
                        binding.continueButton
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is no earlier destination to return to, and
                // in that case the whole activity is closed instead.
                if (!findNavController().navigateUp())
                    requireActivity().finish()
            }

            // During loading the button text is empty, so neither branch matches and a tap has no
            // effect until a response arrives.
            binding.continueButton -> {
                // Continue to the test start, or retry loading the test data
                if (binding.continueButton.text == getString(R.string.btn_continue)) {
                    // Passes the same argument bundle on, so the start screen receives TestId,
                    // UtSrNo and TestType unchanged.
                    findNavController().navigate(
                        R.id.action_tipsFragment_to_testStartFragment, requireArguments()
                    )
                } else if (binding.continueButton.text == getString(R.string.retry)) {
                    // Asked again of the view model this page observes, as onCreate asks it
                    testZoneViewModelA.getTestData(utSrNo, userId, testId, isRetake, categoryId)
                }
            }
        }
    }
}
