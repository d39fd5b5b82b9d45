// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): a location in the in-process tree, optionally limited to its last children in key order.
package com.google.firebase.database;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class Query {

    final String[] path;
    private final int limitLast;

    Query(String[] path, int limitLast) {
        this.path = path;
        this.limitLast = limitLast;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Repo.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Repo.unlisten(this, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Repo.listen(this, listener, true);
    }

    public Query limitToLast(int limit) {
        return new Query(path, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** What a listener on this query sees of the given tree: the node at the path, cut to the limit. */
    @SuppressWarnings("unchecked")
    Object view(Object root) {
        Object node = Repo.at(root, path, 0);
        if (limitLast == 0 || !(node instanceof SortedMap) || ((SortedMap<?, ?>) node).size() <= limitLast) {
            return node;
        }
        SortedMap<String, Object> children = (SortedMap<String, Object>) node;
        TreeMap<String, Object> last = new TreeMap<>(Repo.KEY_ORDER);
        int skip = children.size() - limitLast;
        for (Map.Entry<String, Object> child : children.entrySet()) {
            if (skip-- <= 0) {
                last.put(child.getKey(), child.getValue());
            }
        }
        return last;
    }
}
