/*
 * Builds a fixed set of sample domain objects for the course feature: faculty, course categories,
 * category selections, reviews, a chapter and class syllabus, full course info, lecture details,
 * purchase plans and one live-class record. The values are top-level vals composed bottom-up.
 * Instructors feed the course categories and selections, classes feed chapters, and chapters feed
 * the syllabus of sampleCourseInfo. Top-level initializers in one file run in declaration order,
 * and each val here reads only vals declared above it, so moving a declaration below its users
 * breaks that order. Shared entries are the same object references, not copies, so editing one
 * changes every place that holds it.
 */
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
 * The same instance sits in sampleCourseCategory1, sampleCourseCategory4,
 * sampleCategorySelectionData1, sampleCourseInfo.instructorDetails and the sampleInstructor list,
 * so an edit here shows up in all five. All three instructors pass url as empty and order as 0, so
 * any sort by order leaves them tied.
 */
val sampleInstructor1 = Faculty(
    id = "instructor-one",
    name = "John Doe",
    profilePic = "https://www.sample-academy.example/myfiles/faculty-images/YOUTUBE_BANNER[1].webp",
    expertise = "Software Engineering",
    shortDesc = "Expert in software development.",
    longDesc = "John has 15 years of experience in building scalable software systems.",
    url = "",
    order = 0,
    subjects = listOf("English","Cr")
)

/**
 * This instance is referenced by sampleCourseCategory2, sampleCategorySelectionData2 and the
 * sampleInstructor list. Its subjects list has the same contents as the other instructors' lists,
 * but each listOf call builds a separate list.
 */
val sampleInstructor2 = Faculty(
    id = "instructor-two",
    name = "Jane Smith",
    profilePic = "https://www.sample-academy.example/myfiles/faculty-images/Instructor 2.png",
    expertise = "Data Science",
    shortDesc = "Data science enthusiast.",
    longDesc = "Jane loves to explore data and extract meaningful insights.",
    url = "",
    order = 0,
    subjects = listOf("English","Cr")
)

/**
 * This instance is referenced only by sampleCourseCategory3, sampleCategorySelectionData3 and the
 * sampleInstructor list.
 */
val sampleInstructor3 = Faculty(
    id = "instructor-three",
    name = "Alex Johnson",
    profilePic = "https://www.sample-academy.example/myfiles/faculty-images/Instructor3.png",
    expertise = "Cyber Security",
    shortDesc = "Cyber security expert.",
    longDesc = "Alex is passionated about keeping system secure.",
    url = "",
    order = 0,
    subjects = listOf("English","Cr")
)

/**
 * Every instructor has order 0, so position in this list is the only ordering that separates them.
 * A sortedBy on order is stable, so it would keep this exact sequence.
 */
val sampleInstructor = listOf(
    sampleInstructor1, sampleInstructor2, sampleInstructor3
)

/**
 * offerText is fixed text and is not computed from the prices. The prices themselves give 99.99 /
 * 199.99 ≈ 0.50, so about half off. Doubles such as 199.99 are not exact in binary, so a computed
 * difference like 199.99 − 99.99 may print with trailing digits unless it is formatted.
 * showClassAndLecture is false here and true in categories 2 and 4.
 */
val sampleCourseCategory1 = CourseCategory(
    id = "course1",
    imageUrl = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    fullPrice = 199.99,
    discountedPrice = 99.99,
    rating = 4.5f,
    validity = "1 Year",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    shortDesc = "Includes bonus material",
    completedLectures = 10,
    title = "Introduction to Software Engineering",
    instructor = listOf(sampleInstructor1),
    totalChapters = 30,
    totalLectures = 5,
    showClassAndLecture = false,
    examId = 101
)
/**
 * This single instance is placed in two selections, sampleCategorySelectionData1 and
 * sampleCategorySelectionData2. Its ratio is 79.99 / 149.99 ≈ 0.533, so about 47% off. Its rating
 * of 4.8f is the highest of the four categories.
 */
val sampleCourseCategory2 = CourseCategory(
    id = "course2",
    imageUrl = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    fullPrice = 149.99,
    discountedPrice = 79.99,
    rating = 4.8f,
    validity = "6 Months",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    shortDesc = "Includes project assignments",
    completedLectures = 5,
    title = "Data Science Fundamentals",
    instructor = listOf(sampleInstructor2),
    totalChapters = 20,
    totalLectures = 4,
    showClassAndLecture = true,
    examId = 102
)
/**
 * examId rises 101 to 104 in the same order as the ids course1 to course4.
 */
val sampleCourseCategory3 = CourseCategory(
    id = "course3",
    imageUrl = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    fullPrice = 249.99,
    discountedPrice = 149.99,
    rating = 4.2f,
    validity = "6 Months",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    shortDesc = "Includes project assignments",
    completedLectures = 15,
    title = "Cyber Security for Beginners",
    instructor = listOf(sampleInstructor3),
    totalChapters = 25,
    totalLectures = 4,
    showClassAndLecture = false,
    examId = 103
)

/**
 * 100.0 and 50.0 are exact binary doubles, so here fullPrice − discountedPrice is exactly 50.0 and
 * the ratio is exactly 0.5. The decimal prices in the other categories do not give exact results
 * like this. It reuses sampleInstructor1, as sampleCourseCategory1 does.
 */
val sampleCourseCategory4 = CourseCategory(
    id = "course4",
    imageUrl = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    fullPrice = 100.0,
    discountedPrice = 50.0,
    rating = 4.1f,
    validity = "6 Months",
    offerText = "25% OFF for Sample Academy Users! use code: FEST25",
    shortDesc = "Includes project assignments",
    completedLectures = 10,
    title = "Advanced Software Engineering",
    instructor = listOf(sampleInstructor1),
    totalChapters = 20,
    totalLectures = 4,
    showClassAndLecture = true,
    examId = 104
)
/**
 * The categoryName "course1" is repeated in all three selections, so titles are not unique keys.
 * The courses in a selection are not limited to the selection's faculty: this one pairs
 * sampleInstructor1 with sampleCourseCategory2, which lists sampleInstructor2.
 */
val sampleCategorySelectionData1 = CategorySelectionData(
    id = "67d00c323b0ee0219ac252d3",
    faculty = sampleInstructor1,  // Using the first sample instructor
    courseList = listOf(
        CategorySelection(
            categoryName = "course1",
            courseList = listOf(
                sampleCourseCategory1,
                sampleCourseCategory2
            )
        )
    )
)
/**
 * This selection holds the same sampleCourseCategory2 object as sampleCategorySelectionData1, not
 * a copy. Here the selection's faculty matches the instructor that the course lists.
 */
val sampleCategorySelectionData2 = CategorySelectionData(
    id = "category2",
    faculty = sampleInstructor2,
    courseList = listOf(
        CategorySelection(
            categoryName = "course1",
            courseList = listOf(
                sampleCourseCategory2
            )
        )
    )
)
/**
 * Each selection in this file wraps exactly one CategorySelection. This one pairs
 * sampleInstructor3 with the one course that lists that instructor.
 */
val sampleCategorySelectionData3 = CategorySelectionData(
    id = "category3",
    faculty = sampleInstructor3,
    courseList = listOf(
        CategorySelection(
            categoryName = "course1",
            courseList = listOf(
                sampleCourseCategory3
            )
        )
    )
)

/**
 * The list runs selection 1, 2, 3. Flattening every CategorySelection.courseList yields course1,
 * course2, course2, course3: four entries but only three distinct ids. So code that builds a
 * course list from this data needs something like distinctBy on id to avoid showing a course
 * twice.
 */
val courseCategorySampleData = listOf(
    sampleCategorySelectionData1,
    sampleCategorySelectionData2,
    sampleCategorySelectionData3
)
/**
 * Both reviews pass an empty imageUrl. timeAgo is ready-made display text, not computed from a
 * date. The mean rating is (5.0 + 4.0) / 2 = 4.5.
 */
val sampleCourseReview = listOf(
    Review(
        name = "Arjun Mehta",
        imageUrl = "",
        rating = 5.0f,
        comment = "Really good short content videos!",
        timeAgo = "2 months ago"
    ),
    Review(
        name = "Maria Lopez",
        imageUrl = "",
        rating = 4.0f,
        comment = "Important!",
        timeAgo = "2 months ago"
    ),
)
/**
 * The launchDate strings are ISO-8601 with an explicit +05:30 offset, so each one parses to the
 * same instant on every device, whatever its time zone.
 */
val sampleCourseClass1 = CourseClassDetails(
    order = 1,
    isCompleted = false,
    id = "class1",
    title = "Introduction to Data Science",
    duration = 0,
    isFree = true,
    launchDate = "2025-01-23T00:00:00+05:30",
    liveStatus = LiveLectureStatus.None
)

/**
 * Classes 1 to 3 have launch dates in January, March and June, so within chapter1 and chapter2 the
 * order values rise with launch date. This class, with order 2 and live status IsStart, is not
 * free, while class1 is.
 */
val sampleCourseClass2 = CourseClassDetails(
    order = 2,
    isCompleted = false,
    id = "class2",
    title = "Data Preprocessing",
    duration = 0,
    isFree = false,
    launchDate = "2025-03-23T00:00:00+05:30",
    liveStatus = LiveLectureStatus.IsStart
)

/**
 * sampleCourseInfo.lastClassId names this class. It is the only class in sampleCourseChapter2 and
 * carries the IsEnded live status.
 */
val sampleCourseClass3 = CourseClassDetails(
    order = 3,
    isCompleted = false,
    id = "class3",
    title = "Machine Learning Basics",
    duration = 0,
    isFree = false,
    launchDate = "2025-06-23T00:00:00+05:30",
    liveStatus = LiveLectureStatus.IsEnded
)
/**
 * order restarts at 1 because it counts positions inside a chapter, not across the course. This is
 * the only class with isCompleted set to true. Its launch date matches class6.
 */
val sampleCourseClass4 = CourseClassDetails(
    order = 1,
    isCompleted = true,
    id = "class4",
    title = "Python for Data Analysis",
    duration = 0,
    isFree = true,
    launchDate = "2025-04-23T00:00:00+05:30",
    liveStatus = LiveLectureStatus.None
)
/**
 * Only classes 5 and 6 have a non-zero duration (3000). Classes 1 to 4 pass 0.
 */
val sampleCourseClass5 = CourseClassDetails(
    order = 1,
    isCompleted = false,
    id = "class5",
    title = "Advance Python for Data Analysis",
    duration = 3000,
    isFree = true,
    launchDate = "2025-03-23T00:00:00+05:30",
    liveStatus = LiveLectureStatus.IsStart
)
/**
 * Chapter3's summed duration is 0 + 3000 + 3000 = 6000, in whatever unit CourseClassDetails uses.
 * The chapter mixes IsStart on class5, IsEnded here and None on class4.
 */
val sampleCourseClass6 = CourseClassDetails(
    order = 2,
    isCompleted = false,
    id = "class6",
    title = "Data Analysis Tool",
    duration = 3000,
    isFree = false,
    launchDate = "2025-04-23T00:00:00+05:30",
    liveStatus = LiveLectureStatus.IsEnded
)
/**
 * order runs 1, 2, 3 in the same order the chapters are listed in sampleCourseInfo.
 */
val sampleCourseChapter1 = CourseChapterDetails(
    chapterId = "chapter1",
    chapterName = "Getting Started with Data Science",
    order = 1,
    classes = listOf(
        sampleCourseClass1,
        sampleCourseClass2,
    )
)
/**
 * With two classes in chapter1, one here and three in chapter3, the syllabus totals six classes
 * across three chapters.
 */
val sampleCourseChapter2 = CourseChapterDetails(
    chapterId = "chapter2",
    chapterName = "Deep Dive into Machine Learning",
    order = 2,
    classes = listOf(
        sampleCourseClass3,
    )
)

/**
 * Inside this chapter, class4 and class5 both carry order 1 and class6 carries order 2. A stable
 * sortedBy on order therefore keeps class4 ahead of class5, as listed. Sorting by a non-stable
 * rule, or by launchDate (April, March, April), would change the displayed sequence.
 */
val sampleCourseChapter3 = CourseChapterDetails(
    chapterId = "chapter3",
    chapterName = "Python Programming",
    order = 3,
    classes = listOf(
        sampleCourseClass4,
        sampleCourseClass5,
        sampleCourseClass6,
    )
)
// Sample Course Info
val sampleCourseInfo = CourseInfo(
    id = "course1",
    title = "Introduction to Data Science and Machine Learning",
    subtitle = "Learn the fundamentals of data science and machine learning with hands-on projects.",
    lastClassId = "class3",
    language = listOf("English", "Hindi"),
    imageUrl = listOf(
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025210610.webp",
        "https://cdn.sample-academy.example/RecommendationBanner/AppSliderImage/12032025161836.webp"
    ),
    rating = 4.8f,
    syllabus = listOf(
        sampleCourseChapter1,
        sampleCourseChapter2,
        sampleCourseChapter3
    ),
    instructorDetails = listOf(
        sampleInstructor1,
    ),
    extraInfo = "Live 1-on-1 Zoom Interaction Class – Registration Open for 3 Days Only! ⏰ Hurry Up!",
    learningPoints = listOf(
        "Understand the fundamentals of data science.",
        "Learn how to preprocess data.",
        "Build your first machine learning model.",
        "Get Familiar with Python Programming.",
        "Learn advanced Data Analysis"
    ),
    exams = listOf(
        "Midterm Exam",
        "Final Exam"
    ),


    about = arrayListOf(
        "This course provides a comprehensive introduction to data science and machine learning. " +
                "It covers essential concepts, tools, and techniques used in the field. " +
                "You'll gain practical experience by working on real-world projects."
    ),
    isBuy = false,
    categoryId = "asd",
    oldId = 1,
    videoPreviewUrl = "f2Oeh7VBjbI",
    showAllPlans = true,
    schedule = ""

)


/**
 * This id equals sampleCourseClass2's id, the class whose liveStatus is IsStart, and
 * it pairs that class with a Zoom view type. The pdfUrl keys "English" and "Hindi" match
 * CourseInfo.language, and both keys point at the same file.
 */
val sampleLectureDetail1 = LectureDetail(
    id = "class2",
    title = "Introduction to Data Science",
    type = LectureViewType.Zoom,
    videoUrl ="https://zoom.us/j/MEETING_ID_PLACEHOLDER?pwd=MEETING_PASSWORD_PLACEHOLDER",
    pdfUrl = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = true,
    timeFrame = 0.0
)

/**
 * No timeFrame argument is passed, so this sample takes whatever default LectureDetail declares.
 * sampleLectureDetail3 does the same.
 */
val sampleLectureDetail2 = LectureDetail(
    id = "2",
    title = "Introduction to Data Science",
    type = LectureViewType.BunnyNet,
    videoUrl = "https://iframe.mediadelivery.net/embed/LIBRARY_ID_PLACEHOLDER/VIDEO_ID_PLACEHOLDER?autoplay=true&loop=false&muted=false&preload=true&responsive=true",
    pdfUrl = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = false
)

/**
 * This differs from sampleLectureDetail2 only in the id, in isFree, and in the extra token and
 * expires query parameters on videoUrl. The ids "2", "3" and "4" match no CourseClassDetails id in
 * this file, unlike sampleLectureDetail1.
 */
val sampleLectureDetail3 = LectureDetail(
    id = "3",
    title = "Introduction to Data Science",
    type = LectureViewType.BunnyNet,
    videoUrl = "https://iframe.mediadelivery.net/embed/LIBRARY_ID_PLACEHOLDER/VIDEO_ID_PLACEHOLDER?token=TOKEN_PLACEHOLDER&expires=1742371164",
    pdfUrl = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = true
)

/**
 * Unlike the other view types, videoUrl here is a short token rather than a full URL, so its
 * meaning depends on type.
 */
val sampleLectureDetail4 = LectureDetail(
    id = "4",
    title = "Introduction to Data Science",
    type = LectureViewType.Youtube,
    videoUrl = "0mfCbXrYBPE",
    pdfUrl = mapOf(
        "English" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf",
        "Hindi" to "https://tests.sample-academy.example/DownloadPDFByApp/414/7481/789538/Hindi/H_28789538022025014314871.pdf"
    ),
    isFree = false,
    timeFrame = 60.0
)

/**
 * The plan prices are Float, unlike the Double prices in CourseCategory. 99.99f keeps about seven
 * significant digits, so sums and differences can show rounding, for example 119.99f − 99.99f ≈
 * 20.0. discountLabel is fixed text, not derived from the prices.
 */
val samplePlanData1 = PlanDataDomain(
    planId = 1,
    planName = "Basic Plan",
    price = 99.99f,
    isIncludeSectionalPlan = false,
    sectionalPrice = 0.0f,
    duration = "1 Month",
    testLabel = "Basic Tests",
    discountLabel = "10% OFF",
    tagLabel = "Popular",
    durationPlanLabel = "Monthly",
    isSectionalChecked = false,
    isChecked = false,
    cuttingPrice = 119.99f,
    planExtraInfo = "Includes basic features",
    isIncludeExtraPlan = false,
    canAddExtraPlan = true,
    includedPlanList = emptyList(),
    isPlanURL = false,
    planInfoURL = "",
    isBook = false,
    isCombo = false,
    image = "https://example.com/basic_plan.jpg",
    isSaleActive = true,
    isDurationBased = true,
    saleMessage = "Limited Time Offer!"
)

/**
 * sectionalPrice and includedPlanList are non-empty together here and in samplePlanData3. In
 * samplePlanData1 they are 0 and empty together. This plan is the one that sets isDurationBased to
 * false.
 */
val samplePlanData2 = PlanDataDomain(
    planId = 2,
    planName = "Pro Plan",
    price = 199.99f,
    isIncludeSectionalPlan = true,
    sectionalPrice = 49.99f,
    duration = "6 Months",
    testLabel = "Advanced Tests",
    discountLabel = "20% OFF",
    tagLabel = "Best Value",
    durationPlanLabel = "Half-Yearly",
    isSectionalChecked = false,
    isChecked = false,
    cuttingPrice = 249.99f,
    planExtraInfo = "Includes all features + sectional plan",
    isIncludeExtraPlan = true,
    canAddExtraPlan = true,
    includedPlanList = listOf("Sectional Plan", "Extra Features"),
    isPlanURL = true,
    planInfoURL = "https://example.com/pro_plan_info",
    isBook = false,
    isCombo = false,
    image = "https://example.com/pro_plan.jpg",
    isSaleActive = true,
    isDurationBased = false,
    saleMessage = "Special Discount!"
)

/**
 * This is the only plan with isSaleActive false, and its saleMessage is empty to match. It has the
 * longest includedPlanList, with three items against two in samplePlanData2. In Float, price +
 * sectionalPrice = 299.99f + 99.99f ≈ 399.98, and cuttingPrice − price ≈ 100.0, which is about 25%
 * of 399.99.
 */
val samplePlanData3 = PlanDataDomain(
    planId = 3,
    planName = "Premium Plan",
    price = 299.99f,
    isIncludeSectionalPlan = true,
    sectionalPrice = 99.99f,
    duration = "1 Year",
    testLabel = "Unlimited Tests",
    discountLabel = "30% OFF",
    tagLabel = "Ultimate Package",
    durationPlanLabel = "Yearly",
    isSectionalChecked = false,
    isChecked = false,
    cuttingPrice = 399.99f,
    planExtraInfo = "Includes all features + sectional plan + extra",
    isIncludeExtraPlan = true,
    canAddExtraPlan = true,
    includedPlanList = listOf("Sectional Plan", "Extra Features", "Premium support"),
    isPlanURL = true,
    planInfoURL = "https://example.com/premium_plan_info",
    isBook = false,
    isCombo = false,
    image = "https://example.com/premium_plan.jpg",
    isSaleActive = false,
    isDurationBased = true,
    saleMessage = ""
)

// A list containing all sample plans
val samplePlanDataList = listOf(
    samplePlanData1,
    samplePlanData2,
    samplePlanData3
)
/**
 * isBuy starts false, so this sample shows a class that has not been started.
 */
val liveClassSample = SCLiveClassDetails(
    courseId = "",
    classTitle = "Understand Arguments & Assumptions Like a Pro",
    courseTitle = "Critical Reasoning",
    isBuy = false,
    oldId = 146
)
