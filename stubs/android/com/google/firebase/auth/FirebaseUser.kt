/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served from Maven
 * Central): the user of the local sign-in stand-in, known only by its locally generated id.
 */
package com.google.firebase.auth

class FirebaseUser(val uid: String)
