/*
 * Callbacks a test list calls on its host, one for each action button on a test item. Every action
 * except buy now passes an isNativeUI flag.
 */
package smk.smartkeeda.ui.testzone.view.tests

//onContinueClick, onRetakeClick, onStartClick, onSolutionClick, onAnalyticsClick, onBuyNowClick
interface OnTestItemClickListener {
    fun onContinueClick(url: String, testId: Int, utSrNo: Int, testMode: String, isNativeUI: Boolean)
    fun onRetakeClick(testId: Int, utSrNo: Int, isNativeUI: Boolean)
    fun onStartClick(id: Int, isHindiAvailable: Boolean, isNativeUI: Boolean)
    /**
     * Solution is the only action that carries two URLs and a second flag, isSolutionNativeUI,
     * alongside isNativeUI.
     */
    fun onSolutionClick(reUrl: String, solUrl: String, testId: Int, utSrNo: Int, isNativeUI: Boolean, isSolutionNativeUI: Boolean)
    fun onAnalyticsClick(testId: Int, utSrNo: Int, url: String, isNativeUI: Boolean)
    fun onBuyNowClick()
}
