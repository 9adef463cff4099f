package com.quararo.speed_drills.presentation.component
