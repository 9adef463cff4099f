/*
 * Shows a waiting screen before a daily quiz starts, with a countdown and a live count of waiting
 * users. The quiz id and serial number come from the fragment arguments and go to an
 * activity-shared view model. The user count arrives over a web socket. A data response sets up
 * the language picker, starts the countdown once, and asks for the quiz status a second later. A
 * status response restarts the countdown with the server's remaining seconds. When the countdown
 * ends, the chosen language is added to the arguments, the fragment navigates to the quiz screen
 * and the socket is closed.
 */
package smk.smartkeeda.ui.daily_quiz.view.start

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentQuizAwaitBinding
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel

class QuizAwaitFragment : Fragment() {

    private lateinit var binding: FragmentQuizAwaitBinding
    /**
     * Stays -1 until initializeResources reads it from preferences, and that happens before any
     * request or socket uses it.
     */
    private var userId: Int = -1
    private var quizId: String = ""
    /**
     * Read from the arguments with getInt, which yields 0 when the key is absent.
     */
    private var utSrNo: Int = -1
    /**
     * Makes a quiz-data success start the countdown only the first time; later successes leave the
     * timer to status responses.
     */
    private var isInitialized: Boolean = false
    /**
     * Updated by the language taps and passed on under the "isHindiSelected" argument key.
     */
    private var isHindiSelected: Boolean = false
    private lateinit var dailyQuizViewModel: DailyQuizViewModel
    private var quizAwaitTimer: CountDownTimer? = null
    /**
     * Set when the countdown ends. A later quiz-data success then either navigates, if
     * isQuizPlayTime is true, or finishes the activity.
     */
    private var isTimeFinished: Boolean = false

    // private connection
    private lateinit var client: OkHttpClient
    /**
     * Lateinit, so closeSocket checks isInitialized before touching it.
     */
    private lateinit var userCountWebSocket: WebSocket

    companion object {
        const val TAG: String = "QuizAwait"
        /**
         * The WebSocket normal-closure code, used for every close this fragment sends.
         */
        const val NORMAL_CLOSURE_STATUS = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back closes the whole activity instead of returning to an earlier screen. The callback
        // is bound to this fragment's lifecycle, so it applies only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

        val bundle = requireArguments()
        // getString can return null, and toString then gives the text "null" instead of throwing.
        quizId = bundle.getString("QuizId").toString()
        utSrNo = bundle.getInt("UtSrNo")
        // Scoped to the activity, so responses held in the model outlive this fragment's view.
        dailyQuizViewModel =
            ViewModelProvider(requireActivity())[DailyQuizViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_await,
            container,
            false
        )
        // Binds LiveData updates to the view lifecycle, so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because getQuizData and the socket URL both need userId.
        initializeResources()

        // The observers are attached after the request. LiveData still hands the latest value to a
        // newly active observer, so no result is missed.
        dailyQuizViewModel.getQuizData(userId, quizId, utSrNo)

        observeQuizStatusResponse()
        observeGetQuizDataResponse()
    }

    private fun initializeResources() {

        // The id is stored as text. A missing entry falls back to "0", and non-numeric text makes
        // toInt throw.
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()

        // create new web socket connection
        createSocket()
    }

    /**
     * isSelect is the server's flag that Hindi is available. When it is false, only English is
     * offered.
     */
    private fun chooseQuizLanguage(isSelect: Boolean) {
        if (isSelect) {
            binding.chooseQuizLanguage.text = getString(R.string.choose_quiz_language)
            Animations.scale(binding.englishLayout, 0, 0, 0.1f, 0.1f)
            Animations.scale(binding.hindiLayout, 0, 0, -0.1f, -0.1f)


            Utils.setOnSingleClickListener(binding.englishLayout) {
                // Animates only when the selection actually changes, so tapping English repeatedly
                // doesn't keep rescaling the layouts.
                if (isHindiSelected) {
                    Animations.scale(binding.englishLayout, 0, 0, 0.2f, 0.2f)
                    Animations.scale(binding.hindiLayout, 0, 0, -0.2f, -0.2f)
                }
                isHindiSelected = false
            }
            Utils.setOnSingleClickListener(binding.hindiLayout) {
                if (!isHindiSelected) {
                    Animations.scale(binding.englishLayout, 0, 0, -0.2f, -0.2f)
                    Animations.scale(binding.hindiLayout, 0, 0, 0.2f, 0.2f)
                }
                isHindiSelected = true
            }

        } else {
            // Both options are disabled and isHindiSelected stays false, so English is what gets
            // passed on.
            binding.chooseQuizLanguage.text = getString(R.string.avail_only_english)

            binding.englishLayout.isEnabled = false
            binding.hindiLayout.isEnabled = false
            Animations.scale(binding.englishLayout, 0, 0, 0.2f, 0.2f)
            Animations.scale(binding.hindiLayout, 0, 0, -0.2f, -0.2f)
        }
    }

    private fun observeQuizStatusResponse() {
        dailyQuizViewModel.quizStatusResponseModel.observe(viewLifecycleOwner) { serverResponse ->
            Log.d(TAG, "observeQuizStatusResponse: $serverResponse")
            if (serverResponse != null) {
                when (serverResponse.statusCodeOld) {
                    StatusCode.START -> {
                        // START only shows the top progress bar. The status code is kept so later
                        // states can still replace it.
                        binding.topProgressIndicator.show()
                    }
                    StatusCode.ERROR -> {
                        // Clearing the code makes a repeat delivery of the same object, for
                        // example after view recreation, fall into the empty else branch instead
                        // of showing the error again.
                        serverResponse.statusCodeOld = null
                        binding.topProgressIndicator.hide()
                        Utils.snackBarError(
                            requireContext(),
                            binding.quizAwaitLayout,
                            serverResponse.message
                        )
                    }
                    StatusCode.NETWORK_ERROR -> {
                        serverResponse.statusCodeOld = null
                        binding.topProgressIndicator.hide()
                        Utils.snackBarError(
                            requireContext(),
                            binding.quizAwaitLayout,
                            serverResponse.message
                        )
                    }
                    StatusCode.SUCCESS -> {
                        serverResponse.statusCodeOld = null
                        binding.topProgressIndicator.hide()
                        // Restarts the countdown with the server's remaining seconds, which keeps
                        // the local timer in step after each status poll.
                        startTimer(serverResponse.playWaitingInSecond)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observeGetQuizDataResponse() {
        dailyQuizViewModel.quizDataResponseModel.observe(viewLifecycleOwner) { serverResponse ->
            Log.d(TAG, "observeGetQuizDataResponse: $serverResponse")
            if (serverResponse != null) {
                when (serverResponse.statusCodeOld) {
                    StatusCode.START -> {
                        // If an earlier failure left the no-internet layout visible, it fades into
                        // the progress bar instead of the bar simply appearing.
                        if (binding.noInternetLayout.layout_2.isVisible) {
                            Animations.crossFade(
                                binding.progressIndicator,
                                binding.noInternetLayout.layout_2
                            )
                        } else {
                            Utils.show(binding.progressIndicator)
                        }
                    }
                    StatusCode.ERROR -> {
                        serverResponse.statusCodeOld = null
                        // The no-internet layout fades in 200 ms after the progress bar starts
                        // hiding, so the two don't overlap.
                        Animations.hideWithFade(binding.progressIndicator)
                        Animations.showWithFade(
                            binding.noInternetLayout.layout_2,
                            startDelay = 200
                        )
                        Utils.snackBarError(
                            requireContext(),
                            binding.quizAwaitLayout,
                            serverResponse.message
                        )
                    }
                    StatusCode.NETWORK_ERROR -> {
                        serverResponse.statusCodeOld = null
                        Animations.hideWithFade(binding.progressIndicator)
                        Animations.showWithFade(
                            binding.noInternetLayout.layout_2,
                            startDelay = 200
                        )
                    }
                    StatusCode.SUCCESS -> {
                        if (binding.noInternetLayout.layout_2.isVisible) {
                            Utils.gone(binding.noInternetLayout.layout_2)
                        }

                        // Fades the content in as the progress bar goes away.
                        Animations.crossFade(binding.contentLayout, binding.progressIndicator)

                        // choose quiz language
                        chooseQuizLanguage(serverResponse.isAvailHindi)

                        // Reached only after the countdown has ended. The server decides whether
                        // play time has begun; if not, the screen is closed.
                        if (isTimeFinished) {
                            if (serverResponse.isQuizPlayTime) {
                                requireArguments().putBoolean("isHindiSelected", isHindiSelected)
                                // The destination check skips navigation once this fragment is no
                                // longer current. Without it, a second navigate with this action
                                // would throw.
                                if (findNavController().currentDestination?.id == R.id.quizAwaitFragment) findNavController().navigate(
                                    R.id.action_quizAwaitFragment_to_quizPerformFragment,
                                    requireArguments()
                                )
                            } else {
                                requireActivity().finish()
                            }
                        }

                        if (!isInitialized) {
                            isInitialized = true
                            startTimer(serverResponse.playWaitingInSecond)
                        }

                        // Polls the status one second after each data success. That status success
                        // restarts the timer with fresh seconds.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                dailyQuizViewModel.getQuizStatus(
                                    quizId,
                                    userId = userId
                                )
                            }, 1000
                        )
                    }
                    else -> {}
                }

            }
        }
    }

    private fun startTimer(timeInSec: Int) {
        // Cancels any running timer first so only one countdown drives the text and navigation.
        // Status polls call this repeatedly.
        quizAwaitTimer?.cancel()
        quizAwaitTimer = Time.setCountDownTimer(
            timeInSec,
            onTimeTick = { timeLeftInMills ->
                val time = Time.parseTimeFromSeconds(timeLeftInMills, false, true)
                binding.quizStartTimeText.text = time
            },
            onTimeFinish = {
                isTimeFinished = true
                binding.quizStartTimeText.text = getString(R.string.quiz_start_time_text)

                requireArguments().putBoolean("isHindiSelected", isHindiSelected)
                if (findNavController().currentDestination?.id == R.id.quizAwaitFragment) findNavController().navigate(
                    R.id.action_quizAwaitFragment_to_quizPerformFragment,
                    requireArguments()
                )
                quizAwaitTimer?.cancel()
                closeSocket()
            }
        )
        quizAwaitTimer?.start()
    }

    private fun showOutput(totalUsers: Int) {
        // WebSocket callbacks arrive on an OkHttp thread, so the text update is posted to the UI
        // thread.
        requireActivity().runOnUiThread { binding.totalUserCount.text = totalUsers.toString() }
    }

    private fun createSocket() {
        // A new client is built each time, because the dispatcher of the previous one is shut down
        // below.
        client = OkHttpClient()

        val request: Request = Request.Builder()
            .url("wss://service.example//api/UserStatData/UserCount?UserId=${userId}")
            .build()
        val listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)

                Log.d(TAG, "onOpen: response = $response")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)

                // Throws JSONException if the frame is not a JSON object or TotalUsers is missing
                // or not an integer.
                val jsonObject = JSONObject(text)
                val totalUsers = jsonObject.getInt("TotalUsers")

                Log.d(TAG, "onMessage: totalUsers = $totalUsers")

                showOutput(totalUsers)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)

                Log.d(TAG, "onMessage: bytes = $bytes")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)

                Log.d(TAG, "onClosing: code = $code, reason = $reason")

                // Answers the server's close with the normal code, then cancels to drop the
                // connection at once.
                webSocket.close(NORMAL_CLOSURE_STATUS, null)
                webSocket.cancel()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)

                Log.d(TAG, "onClosed: code = $code, reason = $reason")

            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)

                Log.d(TAG, "onFailure: response = $response, throwable = $t")
            }
        }
        userCountWebSocket = client.newWebSocket(request, listener)
        // Shutting down the dispatcher's executor means this client can't run further calls. The
        // socket requested just above has already been handed to it.
        client.dispatcher.executorService.shutdown()
    }

    private fun closeSocket() {
        // The socket exists only after createSocket has run. It is closed normally and then
        // cancelled so it stops immediately.
        if (::userCountWebSocket.isInitialized) {
            userCountWebSocket.let {
                it.close(NORMAL_CLOSURE_STATUS, null)
                it.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume requests the status again, so the countdown resynchronises with the server
        // after the app returns to the foreground.
        dailyQuizViewModel.getQuizStatus(quizId, userId = userId)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the timer keeps onTimeFinish from navigating after destruction, and the
        // socket is closed with it.
        quizAwaitTimer?.cancel()
        closeSocket()
    }

}
