// Stand-in for Firebase Storage (working replacement; Firebase is not served by the registry): an upload copies the bytes to a file under the app's files folder, and that file's URI is the download URL.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder child = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                child.append(child.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(child.toString());
    }

    /** Copies the content of uri to this object's file; the Task completes on the main thread. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        File file = file(context);
        Exception failure = null;
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            failure = e;
        }
        return complete(failure, new UploadTask.TaskSnapshot());
    }

    /** The file URI of this object, or a failure when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        File file = file(FirebaseApp.getInstance().getApplicationContext());
        return file.isFile()
                ? complete(null, Uri.fromFile(file))
                : complete(new FileNotFoundException("Object does not exist at location: " + path), null);
    }

    private File file(Context context) {
        return new File(new File(context.getFilesDir(), "firebase-storage"), path);
    }

    private static <T> Task<T> complete(Exception failure, T result) {
        TaskCompletionSource<T> done = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                done.setException(failure);
            } else {
                done.setResult(result);
            }
        });
        return done.getTask();
    }
}
