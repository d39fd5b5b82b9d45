// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): an anonymous subclass carries the generic target type of DataSnapshot.getValue.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
