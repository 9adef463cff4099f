/*
 * Lets a Parcelable type act as a navigation argument: it is stored in a Bundle as a Parcelable
 * and converted to and from JSON through the given serializer for route strings.
 */
package com.quararo.smartread.presentation.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 *
 * Used to navigate argument every class that inherits parcelable
 *
 * */
class CustomNavType<T : Parcelable>(private val clazz: Class<T>,private val serializer: KSerializer<T>) : NavType<T>(isNullableAllowed = true) {

    override val name: String = clazz.name


    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            /**
             * API 33 and later use the type-checked overload, while older versions fall back to
             * the deprecated untyped call, hence the deprecation suppression.
             */
            bundle.getParcelable(key, clazz) as T
        else
            bundle.getParcelable(key)

    override fun parseValue(value: String): T =
        Json.decodeFromString(serializer, value)

    override fun put(bundle: Bundle, key: String, value: T)=
        bundle.putParcelable(key, value)

    override fun serializeAsValue(value: T): String =
        Json.encodeToString(serializer, value)

}
