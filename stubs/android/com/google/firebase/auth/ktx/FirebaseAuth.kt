/*
 * Stand-in for firebase-auth-ktx's Firebase.auth (not served from Maven Central): gives the local
 * sign-in stand-in FirebaseAuth.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
