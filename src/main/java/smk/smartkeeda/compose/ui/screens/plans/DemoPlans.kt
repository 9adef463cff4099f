package smk.smartkeeda.compose.ui.screens.plans

import smk.smartkeeda.domain.entities.plans.PlanDataDomain

/**
 * Five identical sample plans: every field matches, so nothing built on these values can tell the
 * entries apart. topSellingPrice (299) sits above the price (199), discountText is empty and no
 * extra plans are attached, so any discount or add-on display gets no data from this list.
 */
val demoPlans = listOf(
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        validity = "Validity : 12 Months",
        topSellingText = "5 Mock Tests",
        topSellingPrice = 299f,
        discountText = "",
        extraPlans = emptyList(),
        isPopular = false,
        examImage = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
        isBestSeller = false,
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        validity = "Validity : 12 Months",
        topSellingText = "5 Mock Tests",
        topSellingPrice = 299f,
        discountText = "",
        extraPlans = emptyList(),
        isPopular = false,
        examImage = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
        isBestSeller = false,
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        validity = "Validity : 12 Months",
        topSellingText = "5 Mock Tests",
        topSellingPrice = 299f,
        discountText = "",
        extraPlans = emptyList(),
        isPopular = false,
        examImage = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
        isBestSeller = false,
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        validity = "Validity : 12 Months",
        topSellingText = "5 Mock Tests",
        topSellingPrice = 299f,
        discountText = "",
        extraPlans = emptyList(),
        isPopular = false,
        examImage = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
        isBestSeller = false,
    ),
    PlanDataDomain(
        99,
        "IDBI Junior Asst. Manager",
        199f,
        validity = "Validity : 12 Months",
        topSellingText = "5 Mock Tests",
        topSellingPrice = 299f,
        discountText = "",
        extraPlans = emptyList(),
        isPopular = false,
        examImage = "https://assets.example/newdashboard/images/ExamIcon/IDBI. webp",
        isBestSeller = false,
    )
)
