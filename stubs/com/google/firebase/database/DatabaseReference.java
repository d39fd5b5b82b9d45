// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): writes change the in-process tree at once; listeners and the returned Task are called on the main thread afterwards.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference extends Query {

    DatabaseReference(String[] path) {
        super(path, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(Repo.join(path, pathString));
    }

    /** A child with a new unique key that sorts after the keys pushed before it; nothing is written. */
    public DatabaseReference push() {
        return child(Repo.pushId());
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    public Task<Void> setValue(Object value) {
        return Repo.write(path, CustomClassMapper.toNode(value));
    }

    public Task<Void> removeValue() {
        return Repo.write(path, null);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
