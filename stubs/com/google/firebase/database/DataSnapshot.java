// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): an unchanging copy of one node of the in-process tree, read as plain values or mapped onto the app's classes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public DataSnapshot child(String path) {
        DatabaseReference child = ref.child(path);
        return new DataSnapshot(child, Repo.at(node, child.path, ref.path.length));
    }

    public boolean exists() {
        return node != null;
    }

    /** Null, a String, Long, Double or Boolean, a Map of String to such values, or a List for array-like nodes. */
    public Object getValue() {
        return Repo.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convert(getValue(), valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        return CustomClassMapper.convert(getValue(), CustomClassMapper.typeOf(typeIndicator));
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
