// Plain stand-in for Firebase (the Kotlin entry object of the main modules; Firebase is not served by the registry): the receiver of Firebase.remoteConfig.
package com.google.firebase

object Firebase
