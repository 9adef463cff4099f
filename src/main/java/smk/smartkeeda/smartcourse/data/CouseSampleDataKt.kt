package smk.smartkeeda.smartcourse.data

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CategorySelection
import smk.smartkeeda.smartcourse.domain.entities.CategorySelectionData
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.domain.entities.Review
import smk.smartkeeda.smartcourse.util.LectureViewType
import smk.smartkeeda.smartcourse.util.LiveLectureStatus

/**
 * Top-level properties in one file are initialized in textual order, so each sample below must be
 * declared after the samples it references. Moving one above its dependency would leave the
 * dependency null when it is read.
 */
val sampleInstructor1 = Faculty(
    docId = "instructor-one",
    name = "John Doe",
    profilePic = "https://www.sample-academy.example/myfiles/faculty-images/YOUTUBE_BANNER[1].webp",
    subject = "Software Engineering",
    briefDescription = "Expert in software development.",
    description = "John has 15 years of experience in building scalable software systems.",
    profileHeader = "",
    courseCount = 0,
    language = listOf("English","Cr")
)

val sampleInstructor2 = Faculty(
    docId = "instructor-two",
    name = "Jane Smith",
    profilePic = "https://www.sample-academy.example/myfiles/faculty-images/Instructor 2.png",
    subject = "Data Science",
    briefDescription = "Data science enthusiast.",
    description = "Jane loves to explore data and extract meaningful insights.",
    profileHeader = "",
    courseCount = 0,
    language = listOf("English","Cr")
)

val sampleInstructor3 = Faculty(
    docId = "instructor-three",
    name = "Alex Johnson",
    profilePic = "https://www.sample-academy.example/myfiles/faculty-images/Instructor3.png",
    subject = "Cyber Security",
    briefDescription = "Cyber security expert.",
    description = "Alex is passionated about keeping system secure.",
    profileHeader = "",
    courseCount = 0,
    language = listOf("English","Cr")
)

/**
 * Each instructor has a single subject. The courses below reuse these same instances, and
 * sampleInstructor1 teaches both course1 and course4.
 */
val sampleInstructor = listOf(
    sampleInstructor1, sampleInstructor2, sampleInstructor3
)

/**
 * offerText is fixed text and is not computed from the prices. Here 199.99 − 99.99 = 100.00 off.
 * The other categories give 70.00, 100.00 and 50.00.
 */
val sampleCourseCategory1 = CourseCategory(
    docId = "course1",
    coursePoster = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    actualCoursePrice = 199.99,
    coursePriceAfterDiscount = 99.99,
    rating = 4.5f,
    courseValidity = "1 Year",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    bonusMaterial = "Includes bonus material",
    totalStudents = 10,
    courseTitle = "Introduction to Software Engineering",
    faculty = listOf(sampleInstructor1),
    chapterCount = 30,
    totalClasses = 5,
    hasRecordedLecture = false,
    priority = 101
)
val sampleCourseCategory2 = CourseCategory(
    docId = "course2",
    coursePoster = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    actualCoursePrice = 149.99,
    coursePriceAfterDiscount = 79.99,
    rating = 4.8f,
    courseValidity = "6 Months",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    bonusMaterial = "Includes project assignments",
    totalStudents = 5,
    courseTitle = "Data Science Fundamentals",
    faculty = listOf(sampleInstructor2),
    chapterCount = 20,
    totalClasses = 4,
    hasRecordedLecture = true,
    priority = 102
)
/**
 * priority rises 101 to 104 in the same order as the docIds course1 to course4.
 */
val sampleCourseCategory3 = CourseCategory(
    docId = "course3",
    coursePoster = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    actualCoursePrice = 249.99,
    coursePriceAfterDiscount = 149.99,
    rating = 4.2f,
    courseValidity = "6 Months",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    bonusMaterial = "Includes project assignments",
    totalStudents = 15,
    courseTitle = "Cyber Security for Beginners",
    faculty = listOf(sampleInstructor3),
    chapterCount = 25,
    totalClasses = 4,
    hasRecordedLecture = false,
    priority = 103
)

/**
 * This category appears in no CategorySelectionData below, so it reaches the UI only through code
 * that references it directly.
 */
val sampleCourseCategory4 = CourseCategory(
    docId = "course4",
    coursePoster = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    actualCoursePrice = 100.0,
    coursePriceAfterDiscount = 50.0,
    rating = 4.1f,
    courseValidity = "6 Months",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    bonusMaterial = "Includes project assignments",
    totalStudents = 10,
    courseTitle = "Advanced Software Engineering",
    faculty = listOf(sampleInstructor1),
    chapterCount = 20,
    totalClasses = 4,
    hasRecordedLecture = true,
    priority = 104
)
/**
 * The categoryTitle "course1" is repeated in all three selections, so titles are not unique keys.
 * The courses in a selection are not limited to the selection's faculty: this one pairs
 * sampleInstructor1 with sampleCourseCategory2, which lists sampleInstructor2.
 */
val sampleCategorySelectionData1 = CategorySelectionData(
    docId = "67d00c323b0ee0219ac252d3",
    faculty = sampleInstructor1,  // Using the first sample instructor
    categories = listOf(
        CategorySelection(
            categoryTitle = "course1",
            course = listOf(
                sampleCourseCategory1,
                sampleCourseCategory2
            )
        )
    )
)
/**
 * sampleCourseCategory2 also appears in sampleCategorySelectionData1, so the same instance shows
 * up under two selections.
 */
val sampleCategorySelectionData2 = CategorySelectionData(
    docId = "category2",
    faculty = sampleInstructor2,
    categories = listOf(
        CategorySelection(
            categoryTitle = "course1",
            course = listOf(
                sampleCourseCategory2
            )
        )
    )
)
val sampleCategorySelectionData3 = CategorySelectionData(
    docId = "category3",
    faculty = sampleInstructor3,
    categories = listOf(
        CategorySelection(
            categoryTitle = "course1",
            course = listOf(
                sampleCourseCategory3
            )
        )
    )
)

/**
 * The list order follows the instructors' order in sampleInstructor.
 */
val courseCategorySampleData = listOf(
    sampleCategorySelectionData1,
    sampleCategorySelectionData2,
    sampleCategorySelectionData3
)
/**
 * The two reviews give ratings of 5.0 and 4.0, an average of 4.5.
 */
val sampleCourseReview = listOf(
    Review(
        userName = "Arjun Mehta",
        profilePic = "",
        rating = 5.0f,
        comment = "Really good short content videos!",
        timeAgo = "2 months ago"
    ),
    Review(
        userName = "Maria Lopez",
        profilePic = "",
        rating = 4.0f,
        comment = "Important!",
        timeAgo = "2 months ago"
    ),
)
/**
 * The timeStamp strings are ISO-8601 with an explicit +05:30 offset, so each one parses to the
 * same instant on every device, whatever its time zone.
 */
val sampleCourseClass1 = CourseClassDetails(
    sectionNumber = 1,
    hasMcq = false,
    docId = "class1",
    classTitle = "Introduction to Data Science",
    recordedLecture = 0,
    isFree = true,
    timeStamp = "2025-01-23T00:00:00+05:30",
    liveLectureStatus = LiveLectureStatus.None
)

/**
 * The three classes in chapters 1 and 2 use None, IsStart and IsEnded, so each LiveLectureStatus
 * value has a sample. Classes 4 to 6 repeat that set.
 */
val sampleCourseClass2 = CourseClassDetails(
    sectionNumber = 2,
    hasMcq = false,
    docId = "class2",
    classTitle = "Data Preprocessing",
    recordedLecture = 0,
    isFree = false,
    timeStamp = "2025-03-23T00:00:00+05:30",
    liveLectureStatus = LiveLectureStatus.IsStart
)

val sampleCourseClass3 = CourseClassDetails(
    sectionNumber = 3,
    hasMcq = false,
    docId = "class3",
    classTitle = "Machine Learning Basics",
    recordedLecture = 0,
    isFree = false,
    timeStamp = "2025-06-23T00:00:00+05:30",
    liveLectureStatus = LiveLectureStatus.IsEnded
)
val sampleCourseClass4 = CourseClassDetails(
    sectionNumber = 1,
    hasMcq = true,
    docId = "class4",
    classTitle = "Python for Data Analysis",
    recordedLecture = 0,
    isFree = true,
    timeStamp = "2025-04-23T00:00:00+05:30",
    liveLectureStatus = LiveLectureStatus.None
)
/**
 * Only classes 5 and 6 have a non-zero recordedLecture (3000). Classes 1 to 4 pass 0.
 */
val sampleCourseClass5 = CourseClassDetails(
    sectionNumber = 1,
    hasMcq = false,
    docId = "class5",
    classTitle = "Advance Python for Data Analysis",
    recordedLecture = 3000,
    isFree = true,
    timeStamp = "2025-03-23T00:00:00+05:30",
    liveLectureStatus = LiveLectureStatus.IsStart
)
val sampleCourseClass6 = CourseClassDetails(
    sectionNumber = 2,
    hasMcq = false,
    docId = "class6",
    classTitle = "Data Analysis Tool",
    recordedLecture = 3000,
    isFree = false,
    timeStamp = "2025-04-23T00:00:00+05:30",
    liveLectureStatus = LiveLectureStatus.IsEnded
)
/**
 * chapterSortNumber runs 1, 2, 3 in the same order the chapters are listed in sampleCourseInfo.
 */
val sampleCourseChapter1 = CourseChapterDetails(
    docId = "chapter1",
    chapterName = "Getting Started with Data Science",
    chapterSortNumber = 1,
    listOfClass = listOf(
        sampleCourseClass1,
        sampleCourseClass2,
    )
)
val sampleCourseChapter2 = CourseChapterDetails(
    docId = "chapter2",
    chapterName = "Deep Dive into Machine Learning",
    chapterSortNumber = 2,
    listOfClass = listOf(
        sampleCourseClass3,
    )
)

val sampleCourseChapter3 = CourseChapterDetails(
    docId = "chapter3",
    chapterName = "Python Programming",
    chapterSortNumber = 3,
    listOfClass = listOf(
        sampleCourseClass4,
        sampleCourseClass5,
        sampleCourseClass6,
    )
)
// Sample Course Info
val sampleCourseInfo = CourseInfo(
    docId = "course1",
    courseName = "Introduction to Data Science and Machine Learning",
    courseDescription = "Learn the fundamentals of data science and machine learning with hands-on projects.",
    testSeriesId = "class3",
    courseLanguage = listOf("English", "Hindi"),
    coursePoster = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    rating = 4.8f,
    chapters = listOf(
        sampleCourseChapter1,
        sampleCourseChapter2,
        sampleCourseChapter3
    ),
    faculty = listOf(
        sampleInstructor1,
    ),
    countDown = "Live 1-on-1 Zoom Interaction Class – Registration Open for 3 Days Only! ⏰ Hurry Up!",
    courseObjective = listOf(
        "Understand the fundamentals of data science.",
        "Learn how to preprocess data.",
        "Build your first machine learning model.",
        "Get Familiar with Python Programming.",
        "Learn advanced Data Analysis"
    ),
    courseExams = listOf(
        "Midterm Exam",
        "Final Exam"
    ),


    courseDescriptionAnswer = arrayListOf(
        "This course provides a comprehensive introduction to data science and machine learning. " +
                "It covers essential concepts, tools, and techniques used in the field. " +
                "You'll gain practical experience by working on real-world projects."
    ),
    isRZPEnabled = false,
    RZPKey = "asd",
    TotalChapter = 1,
    entranceExamVideoId = "f2Oeh7VBjbI",
    isExternalPackage = true,
    packageURL = ""

)


/**
 * This docId equals sampleCourseClass2's docId, the class whose liveLectureStatus is IsStart, and
 * it pairs that class with a Zoom view type. The supportFile keys "English" and "Hindi" match
 * CourseInfo.courseLanguage, and both keys point at the same file.
 */
val sampleLectureDetail1 = LectureDetail(
    docId = "class2",
    title = "Introduction to Data Science",
    viewType = LectureViewType.Zoom,
    lectureUrl ="https://zoom.us/j/MEETING_ID_PLACEHOLDER?pwd=MEETING_PASSWORD_PLACEHOLDER",
    supportFile = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = true,
    duration = 0.0
)

/**
 * No duration argument is passed, so this sample takes whatever default LectureDetail declares.
 * sampleLectureDetail3 does the same.
 */
val sampleLectureDetail2 = LectureDetail(
    docId = "2",
    title = "Introduction to Data Science",
    viewType = LectureViewType.BunnyNet,
    lectureUrl = "https://iframe.mediadelivery.net/embed/LIBRARY_ID_PLACEHOLDER/VIDEO_ID_PLACEHOLDER?autoplay=true&loop=false&muted=false&preload=true&responsive=true",
    supportFile = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = false
)

/**
 * Unlike sampleLectureDetail2, this URL carries token and expires query parameters.
 */
val sampleLectureDetail3 = LectureDetail(
    docId = "3",
    title = "Introduction to Data Science",
    viewType = LectureViewType.BunnyNet,
    lectureUrl = "https://iframe.mediadelivery.net/embed/LIBRARY_ID_PLACEHOLDER/VIDEO_ID_PLACEHOLDER?token=TOKEN_PLACEHOLDER&expires=1742371164",
    supportFile = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = true
)

/**
 * Unlike the other view types, lectureUrl here is a short token rather than a full URL, so its
 * meaning depends on viewType.
 */
val sampleLectureDetail4 = LectureDetail(
    docId = "4",
    title = "Introduction to Data Science",
    viewType = LectureViewType.Youtube,
    lectureUrl = "0mfCbXrYBPE",
    supportFile = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = false,
    duration = 60.0
)

/**
 * The plan prices are Float, unlike the Double prices in CourseCategory. 99.99f keeps about seven
 * significant digits, so sums and differences can show rounding, for example 119.99f − 99.99f ≈
 * 20.0. discountText is fixed text, not derived from the prices.
 */
val samplePlanData1 = PlanDataDomain(
    packageType = 1,
    packageName = "Basic Plan",
    discountPrice = 99.99f,
    isRZPEnabled = false,
    SectionalCost = 0.0f,
    courseValidity = "1 Month",
    totalTests = "Basic Tests",
    discountText = "10% OFF",
    tagTitle = "Popular",
    duration = "Monthly",
    isSectionalTestIncluded = false,
    isTestSeriesPackage = false,
    actualPrice = 119.99f,
    description = "Includes basic features",
    isRecommended = false,
    isBuyNowEnabled = true,
    sectionalIncludedList = emptyList(),
    isAddToCartEnabled = false,
    plansInfoUrl = "",
    isTrialEnabled = false,
    isSectionalPlan = false,
    imageUrl = "https://example.com/basic_plan.jpg",
    showPackageInDevelopment = true,
    showActualPrice = true,
    footerDescriptionTitle = "Limited Time Offer!"
)

/**
 * SectionalCost and sectionalIncludedList are non-empty together here and in samplePlanData3. In
 * samplePlanData1 they are 0 and empty together. This plan is the one that sets showActualPrice to
 * false.
 */
val samplePlanData2 = PlanDataDomain(
    packageType = 2,
    packageName = "Pro Plan",
    discountPrice = 199.99f,
    isRZPEnabled = true,
    SectionalCost = 49.99f,
    courseValidity = "6 Months",
    totalTests = "Advanced Tests",
    discountText = "20% OFF",
    tagTitle = "Best Value",
    duration = "Half-Yearly",
    isSectionalTestIncluded = false,
    isTestSeriesPackage = false,
    actualPrice = 249.99f,
    description = "Includes all features + sectional plan",
    isRecommended = true,
    isBuyNowEnabled = true,
    sectionalIncludedList = listOf("Sectional Plan", "Extra Features"),
    isAddToCartEnabled = true,
    plansInfoUrl = "https://example.com/pro_plan_info",
    isTrialEnabled = false,
    isSectionalPlan = false,
    imageUrl = "https://example.com/pro_plan.jpg",
    showPackageInDevelopment = true,
    showActualPrice = false,
    footerDescriptionTitle = "Special Discount!"
)

/**
 * 399.99 − 299.99 = 100.00 off, which is 25% of the actual price.
 */
val samplePlanData3 = PlanDataDomain(
    packageType = 3,
    packageName = "Premium Plan",
    discountPrice = 299.99f,
    isRZPEnabled = true,
    SectionalCost = 99.99f,
    courseValidity = "1 Year",
    totalTests = "Unlimited Tests",
    discountText = "30% OFF",
    tagTitle = "Ultimate Package",
    duration = "Yearly",
    isSectionalTestIncluded = false,
    isTestSeriesPackage = false,
    actualPrice = 399.99f,
    description = "Includes all features + sectional plan + extra",
    isRecommended = true,
    isBuyNowEnabled = true,
    sectionalIncludedList = listOf("Sectional Plan", "Extra Features", "Premium support"),
    isAddToCartEnabled = true,
    plansInfoUrl = "https://example.com/premium_plan_info",
    isTrialEnabled = false,
    isSectionalPlan = false,
    imageUrl = "https://example.com/premium_plan.jpg",
    showPackageInDevelopment = false,
    showActualPrice = true,
    footerDescriptionTitle = ""
)

// A list containing all sample plans
val samplePlanDataList = listOf(
    samplePlanData1,
    samplePlanData2,
    samplePlanData3
)
/**
 * isVideoPlaying starts false, so this sample shows a class that has not been started.
 */
val liveClassSample = SCLiveClassDetails(
    docId = "",
    lectureTitle = "Understand Arguments & Assumptions Like a Pro",
    courseName = "Critical Reasoning",
    isVideoPlaying = false,
    videoDuration = 146
)
