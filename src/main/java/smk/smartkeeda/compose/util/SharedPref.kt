/*
 * Wraps one private SharedPreferences file, named by PREF_FILE_NAME, behind typed getters and
 * setters. Every method that takes a Context first re-fetches that file into the shared lateinit
 * field and then reads or writes it. getUserId and setUserId take no Context, so they work only
 * after some Context-taking call or getSharedPreference has set the field; before that, touching
 * it throws UninitializedPropertyAccessException. Writes go through apply, so they reach disk
 * asynchronously.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.content.SharedPreferences

object SharedPref {
    const val PREF_FILE_NAME = "com.gracefull.android.SharedPref"

    lateinit var sharedPreferences: SharedPreferences

    /**
     * These category keys are declared here but no method in this object reads them.
     */
    const val CATEGORY_ONE = "category_one"
    const val CATEGORY_TWO = "category_two"
    const val CATEGORY_THREE = "category_three"

    const val CATEGORY_FOUR = "category_four"
    const val CATEGORY_FIVE = "category_five"
    const val CATEGORY_SIX = "category_six"

    const val CATEGORY_SEVEN = "category_seven"



    /**
     * The user id is stored as text: "42" reads back as 42, while a missing key (default "") or
     * non-numeric text gives null.
     */
    fun getUserId(): Int?
    {
        var userid:Int?=null
        val str = sharedPreferences.getString("UserId", "")
        if (str != null) {
            userid= str.toIntOrNull()
        }
        return userid
    }

    /**
     * A null value is written as the text "null", which getUserId then reads back as null.
     */
    fun setUserId(value: Int?) {
        val editor = sharedPreferences.edit()
        editor?.putString("UserId", value.toString())?.apply()

    }

    private fun getSharedPreferences(context: Context) {
        sharedPreferences = context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }
    fun getSharedPreference(context: Context) : SharedPreferences {
        sharedPreferences = context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
        return sharedPreferences
    }


    fun setString(context: Context, key: String, value: String?) {
        getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor?.putString(key, value)
        editor?.apply()
    }

    fun getString(context: Context, key: String, defaultValue: String): String? {
        getSharedPreferences(context)
        return sharedPreferences.getString(key, defaultValue)
    }

    fun setInt(context: Context, key: String, value: Int?) {
        getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        // A null value writes nothing, so the key keeps whatever value it held before.
        if (value != null) {
            editor?.putInt(key, value)
        }
        editor?.apply()
    }

    fun getInt(context: Context, key: String, delfault: Int = 0): Int {
        getSharedPreferences(context)
        return sharedPreferences.getInt(key, delfault)
    }

    fun setLong(context: Context, key: String, value: Long?) {
        getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        if (value != null) {
            editor?.putLong(key, value)
        }
        editor?.apply()
    }
    /**
     * Returns 0 when the key is absent.
     */
    fun getLong(context: Context, key: String): Long {
        getSharedPreferences(context)
        return sharedPreferences.getLong(key, 0)
    }

    fun setBoolean(context: Context, key: String, value: Boolean) {
        getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor?.putBoolean(key, value)
        editor?.apply()
    }

    fun getBoolean(context: Context, key: String): Boolean {
        getSharedPreferences(context)
        return sharedPreferences.getBoolean(key, false)
    }
    /**
     * Same as getBoolean except that an absent key reads as true instead of false.
     */
    fun getBooleanTrue(context: Context, key: String): Boolean {
        getSharedPreferences(context)
        return sharedPreferences.getBoolean(key, true)
    }

    /**
     * Removes every key in this file, UserId included.
     */
    fun clearPref(context: Context) {
        getSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor?.clear()?.apply()
    }

}
