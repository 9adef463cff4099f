/*
 * Shows the solutions of a finished test, one section at a time, in a ViewPager2, with a drawer of
 * sections, bookmarking, a doubt form, a Hindi/English switch and a timer for reattempted
 * questions. onCreate asks for the whole test with categoryId 0, and observeData passes each
 * result to setData. Sections that arrive without questions are queued in category, and Recall
 * fetches them one by one with a nonzero categoryId. switchPagerContent loads a section's
 * questions into the pager adapter, and the adapter's isPageFinished signal shows the pager and
 * enables the controls. Navigation, bookmark and doubt code all share currentSectionPosition,
 * currentQuestionPosition and currentQuestionsListSize, which the pager's page-change callback
 * keeps up to date.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentNewModeSolutionBinding
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBinding
import smk.smartkeeda.network.API
import smk.smartkeeda.network.Repo
import smk.smartkeeda.network.Responce
import smk.smartkeeda.network.ViewModel
import smk.smartkeeda.network.ViewModelFactory
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.ui.testzone.view.solution.OnSectionItemClickListener
import smk.smartkeeda.ui.testzone.view.solution.VSTestSectionAdapter
import smk.smartkeeda.ui.testzone.view.solution.VsTestQuestionNativeRecylerAdapter
import smk.smartkeeda.ui.testzone.viewmodel.BackPressViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

/**
 * Every clickable control is routed to onClick through Utils.setOnSingleClickListener with this
 * fragment as the listener.
 */
class NewModeSolutionFragment: Fragment(), View.OnClickListener {
    lateinit var binding: FragmentNewModeSolutionBinding

    /**
     * Scoped to this fragment and built through a factory over Repo; it issues and exposes the
     * solution request.
     */
    private lateinit var testZoneViewModelA: ViewModel
    /**
     * These two are obtained from the activity's ViewModelProvider, so other owners using the same
     * activity get the same instances.
     */
    private lateinit var backPressStartTestViewModel: BackPressViewModel
    private lateinit var testZoneViewModel: TestZoneViewModel

    /**
     * Internal rather than private, so other classes in the module, such as those handed this
     * fragment in setAdapter and setDrawerToggle, can reach the pager and its adapter.
     */
    internal lateinit var testViewPager: ViewPager2
    internal lateinit var testQuestionRecyclerAdapter: VsTestQuestionNativeRecylerAdapter
    private lateinit var testSectionRecyclerAdapter : VSTestSectionAdapter

    private lateinit var testData: VSTestData
    /**
     * Assigned only by setData on the first successful load, and no other method assigns it, so
     * any read before that throws UninitializedPropertyAccessException; the controls stay disabled
     * until then.
     */
    internal lateinit var sectionList: List<VSTestSection>

    /**
     * Sum of noOfQuestion over all sections, added up once in setData.
     */
    private var totalQuestionNo = 0

    private var isLangHindiSelected = false

    var callFromHome = false

    private val preLoad= CallPreLoad()
    /**
     * The -1 defaults are replaced from the fragment arguments in onCreate.
     */
    private var userId=-1
    private var testId=-1
    private var utSrNo=-1
    /**
     * Stays 0 unless the arguments hold CompareUtSrNo.
     */
    private var cUtSrNo=0

    private var solutionMode="ViewSolutionMode"
    private var isRetake: Boolean = false

    /**
     * True while a reattempt timer is running: timer ticks and bell swings only act while it is
     * true, and setting it false stops both loops at their next step.
     */
    private var isStopTimer: Boolean = false
    private var sec: Int = 0
    /**
     * Seconds of the question being reattempted; once sec goes past it, the bell starts to swing.
     */
    private var avgTime: Long = 0

    private var currentQuestionPosition = 0
    internal var currentSectionPosition = 0
    /**
     * Placeholder until switchPagerContent sets it to the size of the section that was loaded.
     */
    private var currentQuestionsListSize = 99
    /**
     * 0 means the pending or next response is a full test load; a nonzero value is the category
     * whose questions are being fetched, and setData branches on it.
     */
    var categoryId=0

    /**
     * Index 0 mirrors the previous button's enabled state and index 1 the next button's, copied at
     * the end of updateButtons.
     */
    private val bottomLayoutState=arrayListOf(false,false)
    /**
     * Queue of categoryIds whose sections came without questions; Recall reads its head and
     * setData removes an entry once its questions arrive.
     */
    var category= ArrayList<Int>()
    /**
     * Armed by switchPagerContent, so only the first "finished" signal after a switch reveals the
     * pager.
     */
    private var isObservePageChanges=true
    /**
     * When true, a back press closes the drawer instead of leaving the screen.
     */
    var isDrawerOpen=false
    /**
     * Swings between 45 and -45 degrees in blinkBell.
     */
    var bellDegree=45


    /**
     * Holds only the most recent timer handler, whose callbacks onDestroyView removes.
     */
    private var handler: Handler?=null

    /**
     * Pager position of the question being reattempted, or -1; the next page selection rebinds
     * that item and resets it to -1.
     */
    private var reattempt = -1
    /**
     * Positions recorded when a bookmark request is sent, so the response updates that question
     * even if the user has moved on.
     */
    private var bookmarkSectionPosition = 0
    private var bookmarkQuestionPosition = 0

    /**
     * Reads the navigation arguments and starts the solution request before any view exists; the
     * result comes back through LiveData that observeData watches. requireArguments throws if the
     * fragment has no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        solutionMode=requireArguments().getString("SolutionMode").toString()
        testId=requireArguments().getInt("TestId")
        userId=requireArguments().getInt("UserId")
        utSrNo=requireArguments().getInt("UtSrNo")
        if(requireArguments().containsKey("CompareUtSrNo")) {
            cUtSrNo = requireArguments().getInt("CompareUtSrNo")
        }
        isRetake=requireArguments().getBoolean("RetakeTest")
        callFromHome=requireArguments().getBoolean("Back")

        val api = API.createConnection(requireContext())
        val repo = Repo(api, requireContext())

        // The factory is given a Repo built on a new API connection for this context.
        testZoneViewModelA= ViewModelProvider(this, ViewModelFactory(repo)).get(ViewModel::class.java)
        backPressStartTestViewModel = ViewModelProvider(requireActivity())[BackPressViewModel::class.java]
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]

        // categoryId is still 0 here, so this is the full-test request handled by the first branch
        // of setData.
        testZoneViewModelA.solutionResponse(utSrNo, userId, testId,solutionMode, isRetake,cUtSrNo,categoryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_mode_solution,
            container,
            false
        )
        // Ties data-binding updates to the view lifecycle, so bound LiveData stops driving the
        // layout once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Clearing isStopTimer also stops the bell and timer tasks posted on other Handler instances,
     * because each checks the flag before acting or re-posting.
     */
    override fun onDestroyView() {
        isStopTimer = false
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * setAdapter must run before observePageFinished and observeData, since both use the lateinit
     * adapters it creates. The drawer is locked closed, so it opens only through code such as the
     * section FAB.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        Utils.setOnSingleClickListener(binding.previousButton,this)
        Utils.setOnSingleClickListener(binding.nextButton,this)
        Utils.setOnSingleClickListener(binding.bookmarkButton,this)
        Utils.setOnSingleClickListener(binding.languageSwitchButton,this)
        Utils.setOnSingleClickListener(binding.doubtButton,this)
        Utils.setOnSingleClickListener(binding.backButton,this)
        Utils.setOnSingleClickListener(binding.sectionSwitchFab,this)

        // Controls stay disabled until the first page of the first section reports that it is
        // finished.
        updateTouchEnabled(false)

        observeIsBackPress()

        setAdapter()
        observePageFinished()
        setDrawerToggle()
        observeData()
        observeSaveBookMarksResponse()
        observeUnSaveBookMarksResponse()
        observeRaiseDoubtResponse()
    }
    /**
     * When enabling, previous and next are not simply switched on but follow the position rules in
     * updateButtons; the other controls take the flag directly.
     */
    private fun updateTouchEnabled(enable: Boolean){
        if (!enable) {
            binding.previousButton.isEnabled=false
            binding.nextButton.isEnabled=false
        }else{
            updateButtons(currentQuestionPosition)
        }
        binding.sectionNameText.isEnabled=enable
        binding.languageSwitchButton.isEnabled=enable
        binding.bookmarkButton.isEnabled=enable
        binding.sectionSwitchFab.isEnabled=enable
    }

    /**
     * Example: section 0, question 0 disables previous and enables next; the last question of the
     * last section enables previous and disables next; every middle question enables both, and
     * crossing a section edge is handled in onClick.
     */
    private fun updateButtons(position:Int){
        if(position==0){
            if(currentSectionPosition==0){
                binding.previousButton.isEnabled=false
                binding.nextButton.isEnabled=true
            }else{
                binding.previousButton.isEnabled=true
                binding.nextButton.isEnabled=true
            }
        }else if(position==currentQuestionsListSize-1) {
            if(sectionList.size-1==currentSectionPosition){
                binding.previousButton.isEnabled=true
                binding.nextButton.isEnabled=false
            }else{
                binding.previousButton.isEnabled=true
                binding.nextButton.isEnabled=true
            }
        }else{
            binding.previousButton.isEnabled=true
            binding.nextButton.isEnabled=true
        }

        bottomLayoutState[0]=binding.previousButton.isEnabled
        bottomLayoutState[1]=binding.nextButton.isEnabled
    }

    /**
     * NewModeDrawerToggle is given this fragment as well as the activity; syncState runs after the
     * listener is added so the toggle starts from the drawer's current state.
     */
    private fun setDrawerToggle(){
        val toggle = NewModeDrawerToggle(
            this,
            requireActivity(),
            binding.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }


    /**
     * Observes activity-scoped LiveData, so the status is cleared to null after handling; a value
     * delivered again, for example to a new view, then falls through to the empty else branch and
     * shows no second snackbar.
     */
    private fun observeSaveBookMarksResponse(){
        testZoneViewModel.saveBookmarkResponseModel.observe(viewLifecycleOwner){ response->
            when(response?.statusCodeOld){
                StatusCode.SUCCESS ->{
                    response.statusCodeOld=null
                    Utils.snackBar(
                        requireContext(),
                        binding.testSolutionLayout,
                        response.message,
                        binding.bottomLayout
                    )
                    // The local flag changes only after the server confirms, and uses the
                    // positions recorded when the request was sent.
                    sectionList[bookmarkSectionPosition].questionData[bookmarkQuestionPosition].isBookmarked=true
                    // Shows the flag of the question now on screen, which differs from the
                    // bookmarked one if the user moved on while the request was in flight.
                    binding.bookmarkButton.isSelected =
                        sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked
                }
                StatusCode.ERROR->{
                    response.statusCodeOld=null
                    Utils.snackBarError(requireContext(), binding.testSolutionLayout, response.message,binding.bottomLayout)
                }
                StatusCode.NETWORK_ERROR->{
                    response.statusCodeOld=null
                    Utils.snackBarError(requireContext(), binding.testSolutionLayout, response.message,binding.bottomLayout)
                }
                else -> {}
            }
        }
    }

    /**
     * Same pattern as the save observer, except that success sets the flag false and snackbars
     * anchor on drawerLayout.
     */
    private fun observeUnSaveBookMarksResponse(){
        testZoneViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner){ response->
            when(response?.statusCodeOld){
                StatusCode.SUCCESS ->{
                    response.statusCodeOld=null
                    Utils.snackBar(
                        requireContext(),
                        binding.drawerLayout,
                        response.message,
                        binding.bottomLayout
                    )
                    sectionList[bookmarkSectionPosition].questionData[bookmarkQuestionPosition].isBookmarked=false
                    binding.bookmarkButton.isSelected =
                        sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked
                }
                StatusCode.ERROR->{
                    response.statusCodeOld=null
                    Utils.snackBarError(requireContext(), binding.drawerLayout, response.message,binding.bottomLayout)
                }
                StatusCode.NETWORK_ERROR->{
                    response.statusCodeOld=null
                    Utils.snackBarError(requireContext(), binding.drawerLayout, response.message,binding.bottomLayout)
                }
                else -> {}
            }
        }
    }

    /**
     * START shows the progress indicator; each final status clears the status code, hides the
     * indicator and shows the server message.
     */
    private fun observeRaiseDoubtResponse(){
        testZoneViewModel.raiseDoubtResponseModel.observe(viewLifecycleOwner){ response->
            when(response?.statusCodeOld){
                StatusCode.START ->{
                    Utils.show(binding.progressIndicator)
                }
                StatusCode.SUCCESS ->{
                    response.statusCodeOld=null
                    Utils.hide(binding.progressIndicator)
                    Utils.snackBar(
                        requireContext(),
                        binding.testSolutionLayout,
                        response.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.ERROR->{
                    response.statusCodeOld=null
                    Utils.hide(binding.progressIndicator)
                    Utils.snackBarError(requireContext(), binding.testSolutionLayout, response.message,binding.bottomLayout)
                }
                StatusCode.NETWORK_ERROR->{
                    response.statusCodeOld=null
                    Utils.hide(binding.progressIndicator)
                    Utils.snackBarError(requireContext(), binding.testSolutionLayout, response.message,binding.bottomLayout)
                }
                else -> {}
            }
        }
    }

    /**
     * Both the full load and each per-category load arrive here; setData tells them apart by the
     * categoryId value at the time the result arrives.
     */
    private fun observeData(){
        testZoneViewModelA.getSolutionResponse().observe(viewLifecycleOwner){
            when(it){
                is Responce.Loading->{}
                is Responce.Success->{
                    setData(it.data!!)
                }
                is Responce.Error->{
                    Utils.snackBarError(requireContext(),binding.testSolutionLayout,it.error!!,binding.sectionSwitchFab)
                }
                is Responce.NetworkError->{
                    Utils.snackBarError(requireContext(),binding.testSolutionLayout,"Network Error",binding.sectionSwitchFab)
                }
            }
        }
    }

    /**
     * isNotBackPress resets the shared flag so one press is handled once; an open drawer is closed
     * first, and only otherwise does the screen finish the activity or navigate up.
     */
    private fun observeIsBackPress(){
        backPressStartTestViewModel.isBackpress().observe(viewLifecycleOwner){ value->
            if(value){
                backPressStartTestViewModel.isNotBackPress()
                if(isDrawerOpen){
                    binding.drawerLayout.closeDrawers()
                }else {
                    if (callFromHome) {
                        requireActivity().finish()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Example: sections A, B (categoryId 7, no questions) and C: the first branch queues 7,
     * preloads A and C and shows A, then Recall sets categoryId 7 and asks again after one second.
     * That response takes the second branch, fills B, removes 7, and Recall resets categoryId to
     * 0.
     */
    private fun setData(data: TestVSResponseModel) {
        if(categoryId==0){
            testData=data.testData
            sectionList = data.sectionList!!
            sectionList.forEach {
                if(it.questionData.size==0){
                    category.add(it.categoryId)
                }else{
                    preLoad.preChache(it.questionData,requireActivity())
                }
                // Uses noOfQuestion rather than the list size, so sections whose questions are
                // still loading are counted too.
                totalQuestionNo += it.noOfQuestion
            }
            if(testData.isHindiAvailable){
                Utils.show(binding.languageSwitchButton)
                // The adapter starts in Hindi only when Hindi is available and the stored language
                // equals exactly "Hindi".
                if(testData.selectedLangauge=="Hindi"){
                    isLangHindiSelected=true
                    testQuestionRecyclerAdapter.isLanguageHindiChecked.value=true
                }
            }else{
                Utils.gone(binding.languageSwitchButton)
            }
            // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                testSectionRecyclerAdapter.currentQuestionPosition=0
                testSectionRecyclerAdapter.submitList(sectionList)

                // Default arguments select section 0 and isLeft true, so the pager opens on that
                // section's first question.
                switchPagerContent(true)
                testSectionRecyclerAdapter.setExpanded(sectionList[currentSectionPosition],currentSectionPosition)
                createMenu()
            }
            // Starts fetching the queued sections, if any.
            Recall()
        }else{
            // Questions of a section that was loaded later; merge them into the existing list
            val updatedData = data.sectionList!!
            // The response is expected to hold a section with the requested categoryId; if none
            // matches, the non-null assertion below throws.
            var updatedQuestionData:List<VSQuestionData> ?=null
            updatedData.forEach {
                if(it.categoryId==categoryId){
                    updatedQuestionData=it.questionData
                    preLoad.preChache(it.questionData,requireActivity())
                }
            }
            sectionList.forEach {
                if(it.categoryId==categoryId){
                    // The fetched questions are put into a new mutable list on the matching
                    // section of the existing sectionList.
                    it.questionData=updatedQuestionData!!.toMutableList()
                }
            }
            // Removes the value categoryId from the queue, not an index, because the list holds
            // Int elements.
            category.remove(categoryId)
            Recall()
        }
    }

    /**
     * Only moves the pager; the page-change callback in setAdapter updates positions, labels and
     * buttons.
     */
    fun switchQuestion(position: Int,smoothScroll: Boolean=false){
        Log.e("adasdasdadasd"," POstion : $position")
        testViewPager.setCurrentItem(position,smoothScroll)
    }

    /**
     * Reads the head of the queue without removing it; setData removes it when the response
     * arrives. The request is posted one second later. With an empty queue it resets categoryId to
     * 0, so a later response takes the full-load branch of setData.
     */
    fun Recall(){
        if(category.size>0){
            categoryId=category[0]
            Handler(Looper.getMainLooper()).postDelayed({
                testZoneViewModelA.solutionResponse(
                    utSrNo,
                    userId,
                    testId,
                    solutionMode,
                    isRetake,
                    cUtSrNo,
                    categoryId
                )
            },1000)
        }else{
            categoryId=0
        }
    }

    /**
     * introShown is local to this method but kept by the observer lambda, so the intro animations
     * play once per view, while the cross-fade and the delayed enabling run after every switch.
     */
    private fun observePageFinished(){
        var introShown = false
        testQuestionRecyclerAdapter.isPageFinished.observe(viewLifecycleOwner){
            Log.e("asdasdasdadadadadasdasd",it.toString())
            if(isObservePageChanges) {
                if (it) {
                    isObservePageChanges = false
                    if(!introShown) {
                        introShown=true
                        Animations.fadeScaleIn(binding.testDetailLayout, 50, 0, 0.9F, 0.6F, 0F, 0F)
                        Animations.fadeSlideIn(binding.sectionSwitchFab,50,100,-200F,-200F)
                        Animations.fadeSlideIn(binding.bottomLayout,100,0,0.0F,-200F)
                    }
                    Animations.crossFade(binding.testViewPager,binding.progressIndicator,0,100,null,null)
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateTouchEnabled(true)
                    },100)
                }
            }
        }
    }

    /**
     * Items are added in sectionList order, so the clicked index i is also the section index;
     * choosing the section already shown only closes the popup.
     */
    private fun createMenu() {
        binding.sectionNameText.text = sectionList[currentSectionPosition].catgoryName
        val popMenu = ListPopupWindow(requireContext(), null, com.mukesh.R.attr.listPopupWindowStyle)
        popMenu.anchorView=binding.sectionNameText
        popMenu.width=Utils.toPx(240)
        popMenu.verticalOffset=Utils.toPx(10)

        val section = ArrayList<String>()
        for (i in sectionList.indices) {
            section.add(sectionList[i].catgoryName)
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.custom_test_section_popup, section)
        popMenu.setAdapter(adapter)
        popMenu.setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            popMenu.dismiss()
            if (currentSectionPosition != i) {
                switchPagerContent(true,i,true)
            }
        }

        Utils.setOnSingleClickListener(binding.sectionNameText) { if(!popMenu.isShowing)popMenu.show() }
    }

    /**
     * Two modes: with isSwitchSection it loads sectionList[sectionPosition] and opens its first
     * question (isLeft) or its last; otherwise it flips the question language. Both hide the
     * pager, show progress, reset isPageFinished and re-arm isObservePageChanges, so
     * observePageFinished reveals the pager when the adapter reports that it is finished.
     */
    internal fun switchPagerContent(isSwitchSection: Boolean,sectionPosition: Int=0,isLeft:Boolean=true) {
        updateTouchEnabled(false)
        Utils.hide(testViewPager)
        Utils.show(binding.progressIndicator)

        testQuestionRecyclerAdapter.isPageFinished.postValue(false)
        isObservePageChanges=true
        if (isSwitchSection) {
            currentSectionPosition = sectionPosition
            currentQuestionsListSize = sectionList[currentSectionPosition].questionData.size
            binding.sectionNameText.text = sectionList[currentSectionPosition].catgoryName
            testQuestionRecyclerAdapter.submitList(sectionList[currentSectionPosition].questionData)

            // Sections whose categoryId is 3 never show the language switch; others show it only
            // when the test has Hindi.
            if(sectionList[currentSectionPosition].categoryId==3){
                Utils.gone(binding.languageSwitchButton)
            }else{
                if(testData.isHindiAvailable){
                    Utils.show(binding.languageSwitchButton)
                }else{
                    Utils.gone(binding.languageSwitchButton)
                }
            }

            // Moves to the target question 200 ms after the new list is submitted.
            Handler(Looper.getMainLooper()).postDelayed({
                if(isLeft) {
                    switchQuestion(0,true)
                }else{
                    switchQuestion(currentQuestionsListSize-1,true)
                }
            },200)
            testSectionRecyclerAdapter.setExpanded(sectionList[currentSectionPosition],currentSectionPosition)
        } else {
            // The flag is toggled here, and the adapter is told through isLanguageHindiChecked and
            // the isLanguageChange signal.
            isLangHindiSelected=!isLangHindiSelected
            testQuestionRecyclerAdapter.isLanguageHindiChecked.value=isLangHindiSelected
            testQuestionRecyclerAdapter.isLanguageChange.postValue(true)
        }
    }

    /**
     * Each call posts one tick after 1000 ms and replaces handler. The tick calls updateTestTimer,
     * which calls this method again, so the timer repeats while isStopTimer is true. Example: with
     * avgTime 30, the tick that reaches sec 31 selects the bell and starts blinkBell; the
     * isSelected check keeps later ticks from starting a second swing loop.
     */
    private fun startTestTimer() {
        handler= Handler(Looper.getMainLooper())
        handler?.postDelayed({
            if(isStopTimer) {
                sec++
                binding.testTimerText.text = "$sec sec"
                updateTestTimer()
                if(sec>avgTime){
                    if(!binding.imgBell.isSelected){
                        binding.imgBell.isSelected=true
                        showBell()
                    }
                }
            }
        }, 1000)
    }

    private fun showBell(){
        blinkBell()
    }

    /**
     * Every 300 ms flips the bell between 45 and -45 degrees and schedules itself again through
     * showBell, until isStopTimer turns false.
     */
    private fun blinkBell(){
        Handler(Looper.getMainLooper()).postDelayed({
            if(isStopTimer){
                if (bellDegree == 45) {
                    bellDegree = -45
                    binding.imgBell.rotation=bellDegree.toFloat()
                } else {
                    bellDegree = 45
                    binding.imgBell.rotation=bellDegree.toFloat()
                }
                showBell()
            }
        },300)
    }

    private fun updateTestTimer(){
        startTestTimer()
    }

    /**
     * Of the listener callbacks, only the two reattempt ones act: onReattempQuestion resets the
     * timer to 0, shows the bell and takes the question's avgTimeInSeconds;
     * onReattempQuestionStartTimer sets isStopTimer false, which stops the timer.
     */
    private fun setAdapter() {
        testViewPager = binding.testViewPager
        testViewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        testViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        testQuestionRecyclerAdapter =
            VsTestQuestionNativeRecylerAdapter(
                requireActivity(),
                solutionMode,
                viewLifecycleOwner,
                object : SolutionEventListener {

                    override fun onSolution() {

                    }

                    override fun onSwipeLeft() {

                    }

                    override fun onSwipeRight() {

                    }

                    override fun onPageSelected(position: Int) {

                    }

                    override fun onReattempQuestion(questionPosition: Int) {
                        reattempt=questionPosition
                        isStopTimer = true
                        sec = 0
                        binding.testTimerText.text = "$sec sec"
                        Utils.show(binding.imgBell)
                        Utils.show(binding.viewSpaceBell)
                        binding.imgBell.isSelected = false
                        avgTime = sectionList[currentSectionPosition].questionData[questionPosition].avgTimeInSeconds
                        startTestTimer()
                    }
                    override fun onReattempQuestionStartTimer() {
                        isStopTimer = false
                    }
                },
                false
            )
        // ViewPager2's first child is its internal RecyclerView, which receives the touch events,
        // so the swipe listener is attached there.
        testViewPager.getChildAt(0)
            .setOnTouchListener(NewModeSwipeListener(this, requireActivity()))
        binding.testViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Rebinding the reattempted item is posted, so the adapter is not changed while
                // the pager is still dispatching this callback.
                binding.testViewPager.post {
                    if (reattempt > -1) {
                        testQuestionRecyclerAdapter.notifyItemChanged(reattempt)
                        reattempt = -1
                    }
                }
                // Leaving a page ends any running reattempt timer and hides the bell.
                isStopTimer = false
                Utils.show(binding.bookmarkButton)
                Utils.gone(binding.imgBell)
                Utils.gone(binding.viewSpaceBell)
                currentQuestionPosition = position
                // Stores the position on the section so it keeps the last question that was shown.
                sectionList[currentSectionPosition].lastQuestionNo = position
                binding.bookmarkButton.isSelected =
                    sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked
                var previousQuestionCount = 0
                for (i in sectionList.indices) {
                    if (i < currentSectionPosition) {
                        previousQuestionCount += sectionList[i].noOfQuestion
                    }
                }
                binding.noQuestion.text = "Ques ${(currentQuestionPosition + 1)}/$totalQuestionNo"
                binding.testTimerText.text =
                    "${sectionList[currentSectionPosition].questionData[currentQuestionPosition].spendTimeInSeconds} sec"
                updateButtons(position)

                sectionList[currentSectionPosition].questionData[position].apply {
                    val mark = getString(R.string.marking_text,positiveMark,negativeMark)
                    binding.markingText.text=mark
                }
            }
        })
        testViewPager.adapter = testQuestionRecyclerAdapter

        // Drawer callbacks: choosing another section switches to its first question, and choosing
        // a question jumps there and closes the drawer 100 ms later.
        testSectionRecyclerAdapter = VSTestSectionAdapter(requireActivity(), object: OnSectionItemClickListener{
            override fun onSwitchSection(sectionPosition: Int) {
                if(sectionPosition!=currentSectionPosition){
                    switchPagerContent(true,sectionPosition,true)
                }
            }
            override fun onSwitchQuestion(questionPosition: Int) {
                switchQuestion(questionPosition)
                Handler(Looper.getMainLooper()).postDelayed({binding.drawerLayout.closeDrawer(GravityCompat.END)},100)
            }
        })
        binding.sectionRecyclerView.adapter=testSectionRecyclerAdapter

    }

    /**
     * Next at the last question opens the next section's first question; previous at the first
     * question opens the previous section's last question (isLeft false). Example: section 1,
     * question 0, previous goes to section 0 at index currentQuestionsListSize - 1 of that
     * section.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.nextButton -> {
                if ((currentQuestionsListSize - 1) != currentQuestionPosition) {
                    switchQuestion(currentQuestionPosition+1,true)
                } else {
                    if ((sectionList.size - 1) != currentSectionPosition) {
                        switchPagerContent(true, currentSectionPosition + 1)
                    }
                }
            }
            binding.previousButton -> {
                if (currentQuestionPosition != 0) {
                    switchQuestion(currentQuestionPosition-1,true)
                } else {
                    if (currentSectionPosition != 0) {
                        switchPagerContent(true, currentSectionPosition - 1,false)
                    }
                }
            }
            // Positions are saved before the request so the response observers update the question
            // that was bookmarked.
            binding.bookmarkButton -> {
                bookmarkSectionPosition = currentSectionPosition
                bookmarkQuestionPosition = currentQuestionPosition
                if (sectionList[currentSectionPosition].questionData[currentQuestionPosition].isBookmarked) {
                    val tqAutoId=sectionList[currentSectionPosition].questionData[currentQuestionPosition].tqAutoID
                    testZoneViewModel.deleteBookMarks(
                        testId.toString(),
                        userId.toString(),
                        tqAutoId.toString()
                    )
                } else {
                    val tqAutoId=sectionList[currentSectionPosition].questionData[currentQuestionPosition].tqAutoID
                    testZoneViewModel.saveBookMarks(
                        testId.toString(),
                        userId.toString(),
                        tqAutoId.toString()
                    )
                }
            }
            binding.doubtButton -> {
                showBottomDialogForRaiseDoubt()
            }
            binding.sectionSwitchFab -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    val section=currentSectionPosition
                    // The section list is refreshed to the current section and pager position
                    // before the drawer opens 100 ms later.
                    testSectionRecyclerAdapter.refreshSection(section,testViewPager.currentItem)
                    Handler(Looper.getMainLooper()).postDelayed({binding.drawerLayout.openDrawer(GravityCompat.END)},100)
                }
            }
            binding.doubtButton -> {
                showBottomDialogForRaiseDoubt()
            }
            binding.languageSwitchButton -> {
                switchPagerContent(false)
            }
            // Same exit as a system back press, but without the open-drawer check.
            binding.backButton -> {
                if (callFromHome) {
                    requireActivity().finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * The verify button first checks the network and closes the sheet with an error if it is down.
     * Text that is blank after trimming is rejected; otherwise the doubt is sent for the question
     * current at that moment, in the language then selected, as lowercase "hindi" or "english".
     */
    private fun showBottomDialogForRaiseDoubt(){
        val dialog=BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        val bindingSheet=DataBindingUtil.inflate<SheetBottomRaiseADoubtBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.sheet_bottom_raise_a_doubt,
            binding.testSolutionLayout,
            false
        )
        dialog.setContentView(bindingSheet.root)
        dialog.show()
        Utils.setOnSingleClickListener(bindingSheet.verifyButton) {
            val doubtText = bindingSheet.doubtEditText.text.toString()
            if(!Utils.isNetworkAvailable(requireContext())){
                dialog.dismiss()
                Utils.snackBarError(requireContext(), binding.testSolutionLayout,getString(R.string.no_internet_connection),binding.bottomLayout)
                return@setOnSingleClickListener
            }
            if (doubtText.trim().isNotEmpty()) {
                val tqautoId=sectionList[currentSectionPosition].questionData[currentQuestionPosition].tqAutoID.toString()
                val lang = if (isLangHindiSelected) "hindi" else "english"
                testZoneViewModel.raiseDoubt(lang,tqautoId,utSrNo.toString(), userId.toString(),testId.toString(),doubtText)
                dialog.dismiss()
            } else {
                dialog.dismiss()
               Utils.snackBarError(requireContext(), binding.testSolutionLayout,"Enter your doubts",binding.bottomLayout)
            }

        }
    }
}
