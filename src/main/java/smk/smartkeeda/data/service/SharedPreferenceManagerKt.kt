/*
 * Defines the preferences file name that SharedPreferenceManager opens in private mode.
 */
@file:JvmName("SharedPreferenceManagerKt")

package smk.smartkeeda.data.service

const val PREF_FILE_NAME = "com.gracefull.android.SharedPref"
