/*
 * Hosts the splash screen: the activity gets an AuthViewModel through Hilt and passes it to
 * SplashScreenRoot, which is drawn inside SmartReadTheme after super.onCreate has run.
 */
package com.quararo.smartread

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quararo.smartread.presentation.refactoredUi.splash.SplashScreenRoot
import com.quararo.smartread.presentation.viewmodel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * Entry to the reading module: the splash verifies the user (Authentication/Verify) and then opens
 * SmartReadActivity.
 */
@AndroidEntryPoint
class SRAuthActivity : Hilt_SRAuthActivity() {
    /**
     * viewModels() keeps the same instance across configuration changes, so a recreated activity
     * hands the splash the same view model.
     */
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SmartReadTheme {
                SplashScreenRoot(viewModel)
            }
        }
    }
}
