// Stand-in for Firebase Storage (working replacement; Firebase is not served by the registry): only the name of the result of StorageReference.putFile, which here returns a plain Task.
package com.google.firebase.storage;

public final class UploadTask {

    private UploadTask() {
    }

    public static final class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
