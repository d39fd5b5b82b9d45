// Plain stand-in for Firebase KTX (the Kotlin entry object of the -ktx modules; Firebase is not served by the registry): the receiver of Firebase.remoteConfig and Firebase.analytics.
package com.google.firebase.ktx

object Firebase
