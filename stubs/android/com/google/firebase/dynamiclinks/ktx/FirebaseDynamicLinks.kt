package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/*
 * Stand-in for firebase-dynamic-links-ktx, which the registry does not serve: the one extension the
 * app calls, handing on to the served firebase-dynamic-links library.
 */

/** The default FirebaseDynamicLinks instance. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
