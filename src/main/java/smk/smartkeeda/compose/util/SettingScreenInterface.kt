/*
 * Callback contract on top of BaseInterface for a settings screen: mostly no-argument actions,
 * plus onThemeSelected, which receives the chosen theme as a String.
 */
package smk.smartkeeda.compose.util

interface SettingScreenInterface :BaseInterface{

    fun myPlans()
    fun selectTheme()
    fun bookmark()
    fun write()
    fun wallet()
    fun downloadPdf()
    fun chatWithUs()

    fun onEdit()

    fun changePassword()

    fun legalAndSupport()
    fun logOut()

    fun logoutAllDevice()

    fun onThemeSelected(value:String)

    fun onLiveDrillClick()
    fun shareThisApp()

    fun onBlogClick()

    fun feedback()

    fun rateUs()

    fun onOfflineTimer()
}
