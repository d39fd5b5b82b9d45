/*
 * Serves chat data to a view_Chat screen from Realtime Database. The list and lookup methods first
 * read userChatList/<uid>, then fan out one read per chat with continueWithTask and
 * Tasks.whenAllSuccess, and match the results back to chat ids by position. getMessageList and
 * getMessageLoadMore share the instance fields lastKey and earliestKey: the live listener advances
 * lastKey and seeds earliestKey, and each load-more page moves earliestKey further back. Load-more
 * therefore returns nothing until the listener has delivered a message. postMessage reports only
 * failures, since a sent message comes back to the screen through the getMessageList listener.
 */
package com.eldevan.tracker.Interface.Chat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.eldevan.tracker.R;
import com.eldevan.tracker.database.Chat;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Message;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import static com.eldevan.tracker.Interface.firebaseUtils.isGone;
import static com.eldevan.tracker.Interface.firebaseUtils.appendToList;
import static com.eldevan.tracker.Interface.firebaseUtils.messageOf;
import static com.eldevan.tracker.Interface.firebaseUtils.readOnce;
import static com.eldevan.tracker.Interface.firebaseUtils.ref;

/**
 * Chats. chatList/&lt;idChat&gt; holds the fb_Chat, messageList/&lt;idChat&gt;/&lt;idMessage&gt; the
 * fb_Message entries (push keys, so key order is sending order) and userChatList/&lt;uid&gt;/&lt;idChat&gt;
 * = true the chats each member takes part in.
 */
public class pre_Chat {
    /**
     * Messages getMessageList shows at first, and getMessageLoadMore adds per call.
     */
    private static final int PAGE = 20;

    /**
     * Used for the local Chat store, error strings and the isGone check that detaches the message
     * listener.
     */
    private final Context context;
    /**
     * Receives list, message, detail and failure results; findChatIDByUid, createNewMessageID and
     * getMessageLoadMore answer through callbacks instead.
     */
    private final view_Chat mView;
    /**
     * Newest message getMessageList has delivered, and oldest message delivered by it or by
     * getMessageLoadMore (null before the first).
     */
    private String lastKey;
    /**
     * Both fields are compared with String.compareTo against child keys, and both start null on a
     * new pre_Chat.
     */
    private String earliestKey;

    public pre_Chat(Context context, view_Chat view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * On success idChat and detailChat describe the chat and message is ""; with no such chat both
     * are "" and null with message ""; on error message holds the error.
     */
    public interface onResultFindChatIDByUid {
        void onResult(String idChat, fb_Chat detailChat, String message);
    }

    /**
     * idChat is "" whenever message carries an error.
     */
    public interface onResultMessageID {
        void onResult(String idChat, String message);
    }

    /**
     * The messages are bare fb_Message values without their keys, unlike the objMessage that
     * resultMessage receives.
     */
    public interface onResultLoadMore {
        void onResult(List<fb_Message> messages);
    }

    /**
     * Null when no user is signed in, which each caller checks before touching the database.
     */
    private static String myUid() {
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * Reads the chats of the signed-in user with their message counts, stores them on this device
     * and reports them through resultListChat.
     */
    public void getAllListChatOfUid() {
        String uid = myUid();
        if (uid == null) {
            mView.resultOfAction(false, "No signed-in user", "getAllListChatOfUid");
            return;
        }
        // Filled inside the continuation in the same order as the reads, so index i here matches
        // the results further down.
        ArrayList<String> ids = new ArrayList<>();
        // If the index read failed, getResult throws inside the continuation and the chained task
        // fails, which lands in the failure branch below.
        readOnce(ref("userChatList").child(uid)).continueWithTask(index -> {
            List<Task<DataSnapshot>> reads = new ArrayList<>();
            for (DataSnapshot child : index.getResult().getChildren()) {
                ids.add(child.getKey());
                // Two reads per chat, the chat node and then its messages, so the results
                // alternate: for ids [a, b] the list is [chat a, messages a, chat b, messages b].
                reads.add(readOnce(ref("chatList").child(child.getKey())));
                reads.add(readOnce(ref("messageList").child(child.getKey())));
            }
            // whenAllSuccess keeps task order and fails if any read fails; with no chats it
            // succeeds with an empty list.
            return Tasks.<DataSnapshot>whenAllSuccess(reads);
        }).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                mView.resultOfAction(false, messageOf(task.getException()), "getAllListChatOfUid");
                return;
            }
            ArrayList<objChat> chats = new ArrayList<>();
            List<DataSnapshot> nodes = task.getResult();
            for (int i = 0; i < ids.size(); i++) {
                // Chat i's details sit at 2 * i and its messages at 2 * i + 1; for i = 1 those are
                // positions 2 and 3.
                fb_Chat detail = nodes.get(2 * i).getValue(fb_Chat.class);
                // A chat whose chatList node is gone reads as null and is neither stored nor
                // reported.
                if (detail != null) {
                    // The message count is the number of children under messageList/<idChat>.
                    objChat chat = new objChat(ids.get(i), (int) nodes.get(2 * i + 1).getChildrenCount(), detail);
                    Chat.getInstance(context).addOrUpdateChat(chat);
                    chats.add(chat);
                }
            }
            mView.resultListChat(chats);
        });
    }

    /**
     * The private chat between the signed-in user and uid: its id and details, or "" and null
     * when there is none yet.
     */
    public void findChatIDByUid(String uid, onResultFindChatIDByUid callback) {
        String me = myUid();
        if (me == null) {
            callback.onResult("", null, "No signed-in user");
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        readOnce(ref("userChatList").child(me)).continueWithTask(index -> {
            List<Task<DataSnapshot>> reads = new ArrayList<>();
            for (DataSnapshot child : index.getResult().getChildren()) {
                ids.add(child.getKey());
                reads.add(readOnce(ref("chatList").child(child.getKey())));
            }
            return Tasks.<DataSnapshot>whenAllSuccess(reads);
        }).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.onResult("", null, messageOf(task.getException()));
                return;
            }
            List<DataSnapshot> nodes = task.getResult();
            for (int i = 0; i < ids.size(); i++) {
                // One read per chat here, so the result at i belongs to ids.get(i).
                fb_Chat detail = nodes.get(i).getValue(fb_Chat.class);
                // Only private chats with exactly two members can be the one-to-one chat being
                // looked for.
                if (detail == null || !"private".equals(detail.getType())
                        || detail.getMembersList() == null || detail.getMembersList().size() != 2) {
                    continue;
                }
                List<String> members = detail.getMembersList();
                // Members [me, X] or [X, me] both give X as the other member; for [X, Y] it gives
                // X, and the contains check below rejects that chat.
                String other = me.equals(members.get(0)) ? members.get(1) : members.get(0);
                if (members.contains(me) && other.equals(uid)) {
                    // The first matching chat wins and the search stops there.
                    callback.onResult(ids.get(i), detail, "");
                    return;
                }
            }
            // No match is reported with an empty message, which tells it apart from a read failure
            // that carries one.
            callback.onResult("", null, "");
        });
    }

    /**
     * Creates the chat and indexes it for each member; reports its id, or "" on failure.
     */
    public void createNewMessageID(fb_Chat chatDetail, onResultMessageID callback) {
        // A chat without a member list is rejected before anything is written.
        if (chatDetail == null || chatDetail.getMembersList() == null) {
            callback.onResult("", context.getString(R.string.Error_please_try_again_later));
            return;
        }
        // push() makes the key on the device, so the id is known before any write completes and
        // can be used in the index paths.
        DatabaseReference node = ref("chatList").push();
        String idChat = node.getKey();
        List<Task<Void>> writes = new ArrayList<>();
        writes.add(node.setValue(chatDetail));
        // Each member gets userChatList/<member>/<idChat> = true, written in parallel with the
        // chat node; an empty member list writes only the chat node.
        for (String member : chatDetail.getMembersList()) {
            writes.add(ref("userChatList").child(member).child(idChat).setValue(true));
        }
        Tasks.whenAll(writes).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // A new chat is stored locally with a message count of 0.
                Chat.getInstance(context).addOrUpdateChat(new objChat(idChat, 0, chatDetail));
                callback.onResult(idChat, "");
            } else {
                callback.onResult("", messageOf(task.getException()));
            }
        });
    }

    /**
     * Sends a message from the signed-in user; it reaches the screens through getMessageList.
     */
    public void postMessage(String idChat, String content, ArrayList<String> imageList, String type) {
        String uid = myUid();
        if (uid == null || idChat == null || idChat.isEmpty()) {
            mView.resultOfAction(false, context.getString(R.string.Error_please_try_again_later), "postMessage");
            return;
        }
        fb_Message message = new fb_Message();
        message.setIdSender(uid);
        message.setContent(content);
        message.setType(type);
        message.setImageList(imageList);
        message.setTimeCreate(System.currentTimeMillis());
        // The sender starts in seenList, so their own message never counts as unseen for them.
        ArrayList<String> seen = new ArrayList<>();
        seen.add(uid);
        message.setSeenList(seen);
        // The push key orders the message after earlier ones; success reports nothing because the
        // listener delivers the message.
        ref("messageList").child(idChat).push().setValue(message).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                mView.resultOfAction(false, messageOf(task.getException()), "postMessage");
            }
        });
    }

    /**
     * Delivers the last PAGE messages of the chat, oldest first, then each new one as it arrives,
     * one resultMessage per message, until the screen has gone.
     */
    public void getMessageList(String idChat) {
        if (idChat == null || idChat.isEmpty()) {
            mView.resultOfAction(false, context.getString(R.string.Error_please_try_again_later), "getMessageList");
            return;
        }
        // A value listener receives the whole chat on every change, so each callback rescans all
        // children and lets lastKey pick out the new ones.
        ref("messageList").child(idChat).addValueEventListener(new ValueEventListener() {
            // Per-listener flag, so only this listener's first snapshot is cut to a page.
            private boolean isFirst = true;

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // When isGone reports the context gone, the listener removes itself on its next
                // callback instead of reaching the screen.
                if (isGone(context)) {
                    snapshot.getRef().removeEventListener(this);
                    return;
                }
                List<DataSnapshot> fresh = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Keys strictly greater than lastKey are new; while lastKey is null every
                    // message counts as new.
                    if (lastKey == null || child.getKey().compareTo(lastKey) > 0) {
                        fresh.add(child);
                    }
                }
                // Example: 45 messages on the first callback keep positions 25 to 44; later
                // callbacks pass on every new message, however many arrive.
                if (isFirst && fresh.size() > PAGE) {
                    fresh = fresh.subList(fresh.size() - PAGE, fresh.size());
                }
                isFirst = false;
                for (DataSnapshot child : fresh) {
                    fb_Message message = child.getValue(fb_Message.class);
                    // A child that does not map to fb_Message is skipped and does not move
                    // lastKey.
                    if (message == null) {
                        continue;
                    }
                    // Advancing lastKey per delivered message keeps the next snapshot from
                    // delivering it again.
                    lastKey = child.getKey();
                    // Set once, to the oldest message of the first page, which is where
                    // getMessageLoadMore starts paging back.
                    if (earliestKey == null) {
                        earliestKey = lastKey;
                    }
                    mView.resultMessage(new objMessage(child.getKey(), idChat, message));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                mView.resultOfAction(false, error.getMessage(), "getMessageList");
            }
        });
    }

    /**
     * The PAGE messages before the oldest one shown, oldest first (empty when there are none).
     */
    public void getMessageLoadMore(String idChat, onResultLoadMore callback) {
        if (idChat == null || idChat.isEmpty()) {
            callback.onResult(new ArrayList<>());
            return;
        }
        // The whole chat is read on each call and filtered on the device.
        readOnce(ref("messageList").child(idChat)).addOnCompleteListener(task -> {
            ArrayList<fb_Message> older = new ArrayList<>();
            // A failed read, or no message shown yet, gives an empty list with no error text.
            if (!task.isSuccessful() || earliestKey == null) {
                callback.onResult(older);
                return;
            }
            List<DataSnapshot> before = new ArrayList<>();
            for (DataSnapshot child : task.getResult().getChildren()) {
                // Only keys strictly before the oldest message shown are older.
                if (child.getKey().compareTo(earliestKey) < 0) {
                    before.add(child);
                }
            }
            // Example: with 25 older messages, positions 5 to 24 are kept and earliestKey moves to
            // position 5; the next call returns the remaining 5, and the one after returns an
            // empty list.
            if (before.size() > PAGE) {
                before = before.subList(before.size() - PAGE, before.size());
            }
            for (DataSnapshot child : before) {
                fb_Message message = child.getValue(fb_Message.class);
                if (message != null) {
                    older.add(message);
                }
            }
            // With nothing older, earliestKey stays where it is, so repeated calls keep returning
            // an empty list.
            if (!before.isEmpty()) {
                earliestKey = before.get(0).getKey();
            }
            callback.onResult(older);
        });
    }

    /**
     * Adds the signed-in user to the message's seenList.
     */
    public void setSeenTheMessage(String idChat, String idMessage, fb_Message message) {
        String uid = myUid();
        // Returns early when the user already appears, so seenList never gets the same uid twice
        // from this method.
        if (uid == null || message == null || (message.getSeenList() != null && message.getSeenList().contains(uid))) {
            return;
        }
        if (message.getSeenList() == null) {
            message.setSeenList(new ArrayList<>());
        }
        // The caller's message object is updated in place; the remote append is started without
        // waiting for its result.
        message.getSeenList().add(uid);
        appendToList(ref("messageList").child(idChat).child(idMessage).child("seenList"), uid);
    }

    /**
     * Reports the chat's details through resultChatDetail, or "getChatDetail" failure when the
     * chat does not exist.
     */
    public void getChatDetail(String idChat) {
        if (idChat == null || idChat.isEmpty()) {
            mView.resultOfAction(false, context.getString(R.string.Error_please_try_again_later), "getChatDetail");
            return;
        }
        readOnce(ref("chatList").child(idChat)).addOnCompleteListener(task -> {
            // A failed read and a missing chat both reach the else branch: the missing chat gets
            // the generic error text, the failed read its exception message.
            fb_Chat detail = task.isSuccessful() ? task.getResult().getValue(fb_Chat.class) : null;
            if (detail != null) {
                mView.resultChatDetail(detail);
            } else {
                mView.resultOfAction(false, task.isSuccessful() ? context.getString(R.string.Error_please_try_again_later)
                        : messageOf(task.getException()), "getChatDetail");
            }
        });
    }
}
