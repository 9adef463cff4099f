package smk.smartkeeda.compose.ui.screens.plans

import smk.smartkeeda.domain.entities.plans.PlanDataDomain

/**
 * Five identical sample plans: every field matches, so nothing built on these values can tell the
 * entries apart. cuttingPrice (299) sits above the price (199) and discountLabel is empty, so any
 * discount display gets no data from this list.
 */
val demoPlans = listOf(
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        duration = "Validity : 12 Months",
        testLabel = "5 Mock Tests",
        cuttingPrice = 299f,
        discountLabel = "",
        image = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        duration = "Validity : 12 Months",
        testLabel = "5 Mock Tests",
        cuttingPrice = 299f,
        discountLabel = "",
        image = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        duration = "Validity : 12 Months",
        testLabel = "5 Mock Tests",
        cuttingPrice = 299f,
        discountLabel = "",
        image = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        duration = "Validity : 12 Months",
        testLabel = "5 Mock Tests",
        cuttingPrice = 299f,
        discountLabel = "",
        image = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        duration = "Validity : 12 Months",
        testLabel = "5 Mock Tests",
        cuttingPrice = 299f,
        discountLabel = "",
        image = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
    )
)
