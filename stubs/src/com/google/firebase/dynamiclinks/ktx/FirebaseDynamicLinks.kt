// Stand-in for the Kotlin extension of firebase-dynamic-links-ktx (the served firebase-dynamic-links
// has no ktx part): only Firebase.dynamicLinks, which the app calls.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** Returns the [FirebaseDynamicLinks] instance of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
