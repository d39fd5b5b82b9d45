// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): the tree shared by the whole process, and the value listeners on it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * A node is null (nothing there), a String, Long, Double or Boolean leaf, or a non-empty SortedMap of
 * child keys to nodes. Nodes are never changed once built: a write copies the maps along its path,
 * so a snapshot can keep the node it was given.
 */
final class Repo {

    static final String[] ROOT = new String[0];

    /** Firebase key order: keys that are 32-bit integers first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a);
        Integer y = intKey(b);
        if (x != null && y != null) {
            return Integer.compare(x, y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static final Pattern INT_KEY = Pattern.compile("-?(0|[1-9][0-9]{0,9})");
    private static final Pattern INVALID_PATH = Pattern.compile("[.#$\\[\\]\\x00-\\x1f\\x7f]");
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    private static long lastPushTime;
    private static final int[] lastPushRandom = new int[12];

    private Repo() {
    }

    static Integer intKey(String key) {
        if (!INT_KEY.matcher(key).matches()) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    /** base followed by the segments of pathString; empty segments (leading, trailing, double slashes) are dropped. */
    static String[] join(String[] base, String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        if (INVALID_PATH.matcher(pathString).find()) {
            throw new DatabaseException("Invalid Firebase Database path: " + pathString
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
        List<String> segments = new ArrayList<>(Arrays.asList(base));
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments.toArray(new String[0]);
    }

    /** 20 characters: 8 for the time in milliseconds, 12 random, counted up when pushed in the same millisecond. */
    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (sameTime) {
            int i = 11;
            while (i > 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i--] = 0;
            }
            lastPushRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) {
                lastPushRandom[i] = RANDOM.nextInt(64);
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(id);
    }

    /** The node at path[from..] below node. */
    static Object at(Object node, String[] path, int from) {
        for (int i = from; i < path.length && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(path[i]) : null;
        }
        return node;
    }

    /** node with value put at path[i..]; a leaf on the way is replaced by the children written below it. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] path, int i, Object value) {
        if (i == path.length) {
            return value;
        }
        TreeMap<String, Object> children = node instanceof SortedMap
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        Object child = with(children.get(path[i]), path, i + 1, value);
        if (child == null) {
            children.remove(path[i]);
        } else {
            children.put(path[i], child);
        }
        return children.isEmpty() ? null : children;
    }

    /** Puts node (null removes) at path, tells every listener whose view changed, then completes the Task. */
    static Task<Void> write(String[] path, Object node) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        synchronized (Repo.class) {
            Object before = root;
            root = with(root, path, 0, node);
            for (Registration registration : registrations) {
                Object now = registration.query.view(root);
                if (!Objects.equals(registration.query.view(before), now)) {
                    registration.deliver(now);
                }
            }
            post(() -> done.setResult(null));
        }
        return done.getTask();
    }

    /** Delivers the current view of query now, and (unless once) after every change of it. */
    static void listen(Query query, ValueEventListener listener, boolean once) {
        synchronized (Repo.class) {
            Registration registration = new Registration(query, listener);
            if (!once) {
                registrations.add(registration);
            }
            registration.deliver(query.view(root));
        }
    }

    /** Stops listener on query's path: it is called no more, not even for changes already queued. */
    static void unlisten(Query query, ValueEventListener listener) {
        synchronized (Repo.class) {
            registrations.removeIf(registration -> {
                boolean match = registration.listener == listener && Arrays.equals(registration.query.path, query.path);
                registration.removed |= match;
                return match;
            });
        }
    }

    /** The plain value Firebase gives for a node: Maps become HashMaps, or Lists when their keys are array indexes. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>();
        boolean array = true;
        int maxIndex = 0;
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            map.put(child.getKey(), toPlain(child.getValue()));
            Integer index = array ? intKey(child.getKey()) : null;
            if (index == null || index < 0) {
                array = false;
            } else {
                maxIndex = Math.max(maxIndex, index);
            }
        }
        if (!array || maxIndex >= 2 * map.size()) {
            return map;
        }
        List<Object> list = new ArrayList<>(maxIndex + 1);
        for (int i = 0; i <= maxIndex; i++) {
            list.add(map.get(String.valueOf(i)));
        }
        return list;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        volatile boolean removed;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver(Object view) {
            DataSnapshot snapshot = new DataSnapshot(query.getRef(), view);
            post(() -> {
                if (!removed) {
                    listener.onDataChange(snapshot);
                }
            });
        }
    }
}
