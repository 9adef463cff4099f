/*
 * Lists achievements, each pairing the string used by the API with a separate human-readable
 * title.
 */
package com.quararo.speed_drills.utils

enum class AchievementsEnum(val apiValue:String, val title:String) {

    ACCURACY_APPRENTICE("AccuracyApprentice", "Accuracy Apprentice"),

    MIXED_MASTERY("MixedMastery", "Mixed Mastery"),

    FEEDBACK_FOLLOWER("FeedbackFollower", "Feedback Follower"),

    COMMUNITY_CONTRIBUTOR("CommunityContributor", "Community Contributor"),

    /**
     * apiValue and title are stored independently, so here they differ in case: "of" versus "Of".
     */
    MASTER_OF_MASTERY("MasterofMastery", "Master Of Mastery")

}
