package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.screens.auth.WebContentScreen

// The legal and support pages of the settings, shown from the site.

@Composable
fun TermsAndConditionsScreen() = WebContentScreen(url = "https://www.learnprep.example/terms-conditions.html")

@Composable
fun PrivacyPolicyScreen() = WebContentScreen(url = "https://www.learnprep.example/privacy-policy")

@Composable
fun ContactUsScreen() = WebContentScreen(url = "https://www.learnprep.example/contact-us")
