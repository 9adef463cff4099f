/*
 * Carries a test's id, drill name, status and utsr string; the status defaults to LOCKED.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.TestStatus

data class TestDataMain(val testId : String = "",val drillName : String = "",val status: TestStatus= TestStatus.LOCKED,val utsr : String = "")
