/*
 * Lists the signed-in user's chats: first from the local Chat store, keeping chats that have
 * messages, then through pre_Chat, whose list arrives in resultListChat. initView wires the
 * floating buttons (a chooser dialog, new message, new group) and rebuilds the list.
 * HomeActivity's family-change listener runs initView again. Scrolling the list down hides
 * layout_2 and scrolling up shows it. A Firebase listener on the family's membersList node fills
 * memberList, and showMemberList turns those uids into accounts from the local Account store.
 */
package com.eldevan.tracker.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Chat.view_Chat;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.chat.NewMessageActivity;
import com.eldevan.tracker.activities.groups.InviteCodeActivity;
import com.eldevan.tracker.adpters.ChatMemberAdapter;
import com.eldevan.tracker.adpters.ListChatAdapter;
import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.database.Chat;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.databinding.FragmentSMSBinding;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objDetailImage;
import com.eldevan.tracker.models.objApplication.objFamily;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.util.directionalController;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class SMSFragment extends Fragment implements view_Chat {

    private FragmentSMSBinding binding;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    DatabaseReference reference;
    private ArrayList<objChat> chatList;
    private ListChatAdapter adapterListChat;
    private pre_Chat mChat;
    private FirebaseDatabase mFirebaseInstance;
    private DatabaseReference mFirebaseDatabase;
    private ChatMemberAdapter adapterMemberList;
    /**
     * Holds member uids from Firebase. It starts empty and is replaced whole by the membersList
     * listener, so showMemberList adds nothing before that listener has delivered data.
     */
    private List<String> memberList = new ArrayList<>();
    List<objAccount> objAccountListMember = new ArrayList<>();
    private pre_Chat preChat;
    public static final String TAG = "NewMessageActivity";
    /**
     * Holds the current family's members minus the signed-in user. The search and checked lists
     * start empty.
     */
    private ArrayList<String> listMemberAll;
    private ArrayList<String> listMemberAfterSearch;
    private ArrayList<String> listMemberChecked;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the root and the
        // framework attaches it.
        binding = FragmentSMSBinding.inflate(inflater, container, false);
        mFirebaseInstance = FirebaseDatabase.getInstance();
        preChat = new pre_Chat(requireActivity(), this);
        listMemberAll = new ArrayList<>();
        listMemberAfterSearch = new ArrayList<>();
        listMemberAll = (ArrayList<String>) objFamily.getMyFamily(requireActivity()).getMembersList();
        // A String argument picks remove(Object), so the first entry equal to the signed-in uid is
        // removed, not an index.
        listMemberAll.remove(objAccount.getCurrentUser().getUid());
        listMemberChecked = new ArrayList<>();
        initView();
        showMemberList();
        // On a family change the buttons and chat list are rebuilt for the new family, with a
        // fresh pre_Chat and adapter, and HomeActivity.isFocusActivityCHAT is cleared.
        HomeActivity.Companion.setListener(new HomeActivity.onSelectedChangeFamily() {
            @Override
            public void onChange(@NonNull  String familyID) {
                Log.e(TAG, "onChange: change" );
                initView();
                HomeActivity.isFocusActivityCHAT=false;
            }
        });
        return binding.getRoot();
    }

    /**
     * Offers a choice between a group chat and a single chat. Either choice starts the next screen
     * and then closes the dialog, and a back press or a tap outside also closes it.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.UploadDialog);
        dialog.setContentView(R.layout.chat_group_or_not);
        // The window size is set after the content, which makes the dialog full width with its
        // height fitting the layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        TextView txtGroup = (TextView) dialog.findViewById(R.id.textView48);
        TextView txtChat = (TextView) dialog.findViewById(R.id.textView42);


        txtGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // NewMessageActivity reads the group mode from a Bundle stored under the "data"
                // extra, with dataType "NewGroup".
                bundle.putString("dataType", "NewGroup");
                Intent intent = new Intent(requireActivity(), NewMessageActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        txtChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                directionalController.goToUINewMessage(requireActivity(), "NewMessage");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates the presenter used by setupRclvListChat, so it must run before that call. It is safe
     * to run again on a family change.
     */
    private void initView() {
        mChat = new pre_Chat(requireActivity(), this);

        binding.fabMenuNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();

            }
        });

        binding.fabNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                directionalController.goToUINewMessage(requireActivity(), "NewMessage");
            }
        });

        binding.fabNewGroupMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("dataType", "NewGroup");
                Intent intent = new Intent(requireActivity(), NewMessageActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
                // layout_2 is made visible again here, since scrolling or opening a chat may have
                // hidden it.
                binding.layout_2.setVisibility(View.VISIBLE);
            }
        });
        setupRclvListChat();
        Log.e(TAG, "initView: " + memberList.size());
    }

    /**
     * Loads chats from the local store and keeps only those with at least one message. For
     * example, totals of 0, 2 and 5 keep two chats, so onLoad(false, 2) shows the list. With none
     * kept, onLoad(true, 0) leaves the spinner up until resultListChat delivers data. pre_Chat is
     * then asked for the user's chats.
     */
    private void setupRclvListChat() {
        ArrayList<objChat> list = (ArrayList<objChat>) Chat.getInstance(requireActivity()).getAllChatByUid(objAccount.getCurrentUser().getUid());
        chatList = new ArrayList<>();
        for (objChat chat : list) {
            if (chat.getTotalMessage()>0) {
                chatList.add(chat);
            }
        }
        if (chatList.size() > 0) {
            onLoad(false, chatList.size());
        } else {
            onLoad(true, 0);
        }
        // Logs the unfiltered count, so it can be larger than what the list shows.
        Log.e(TAG, "setupRclvListChat: "+list.size() );
        adapterListChat = new ListChatAdapter(chatList, requireActivity());
        binding.rclvListChat.setAdapter(adapterListChat);
        binding.rclvListChat.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rclvListChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 changes nothing, so layout_2 keeps its last state.
                if (dy > 0) {
                    binding.layout_2.setVisibility(View.GONE);
                }else if (dy < 0) {
                    binding.layout_2.setVisibility(View.VISIBLE);
                }
            }
        });
        adapterListChat.setOnClickListener(new ListChatAdapter.onAction() {
            @Override
            public void actionClick(int pos) {
                binding.layout_2.setVisibility(View.GONE);
                // Reads the adapter's own list rather than chatList, so pos indexes the rows
                // actually shown after resultListChat swaps in data.
                directionalController.goToUIChat(requireActivity(), adapterListChat.getChatsDetail().get(pos).getId(), "TAG", adapterListChat.getChatsDetail().get(pos).getFireBaseChat());
            }
        });
        adapterListChat.setLongClickListener(new ListChatAdapter.onLongClick() {
            @Override
            public void locngClick(int pos) {
            }
        });
        mChat.getAllListChatOfUid();
    }

    /**
     * When isTrue is set, only the spinner shows. Otherwise the spinner hides and the main frame
     * shows, and the no-data text appears only for size 0. For example, onLoad(false, 0) shows the
     * frame and the text, and onLoad(false, 3) shows the frame alone.
     */
    private void onLoad(boolean isTrue, int sizeArray) {
        if (isTrue) {
            binding.SpinKitLoading.setVisibility(View.VISIBLE);
            binding.frlMainChat.setVisibility(View.GONE);
            binding.tvNoDataToDisplay.setVisibility(View.GONE);
        } else {
            binding.tvNoDataToDisplay.setVisibility(sizeArray == 0 ? View.VISIBLE : View.GONE);
            binding.SpinKitLoading.setVisibility(View.GONE);
            binding.frlMainChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen takes no action on the message, image and chat-detail callbacks of view_Chat.
     */
    @Override
    public void resultMessage(objMessage newMessages) {

    }

    @Override
    public void resultAllImage(ArrayList<objDetailImage> images) {

    }

    @Override
    public void resultChatDetail(fb_Chat chatsFDetail) {

    }

    @Override
    public void resultListChat(ArrayList<objChat> chatsDetail) {
        // Unlike the local load, this list is not filtered by message count. An empty list gives
        // onLoad(false, 0) and so shows the no-data text.
        this.chatList = chatsDetail;
        adapterListChat.setChatsDetail(chatsDetail);
        onLoad(false, adapterListChat.getChatsDetail().size());
    }

    @Override
    public void resultOfAction(boolean isSuccess, String mess, String action) {
        Log.e("TAG", mess);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Handle Change in ListMembers in Family
    private void addListMemberListChangeListener() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // reference is built only while it is added.
        if (isAdded()) {
            // Reads the node at <currentFamilyID>/membersList under the database root.
            mFirebaseDatabase = mFirebaseInstance.getReference().child(CurrentFamilyID.getInstance(requireActivity()).getCurrentFamilyID());
            // Attach a listener to read the membersList of the current family
            Query query = mFirebaseDatabase.child("membersList");
            // A value listener fires once with the current value and again on each change, until
            // it is removed.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing membersList node gives null, and memberList is then left
                    // unchanged.
                    if (dataSnapshot.getValue() != null) {
                        // The anonymous subclass keeps the List<String> type argument at runtime,
                        // so Firebase can convert the node into a list of uids.
                        GenericTypeIndicator<List<String>> genericTypeIndicator =
                                new GenericTypeIndicator<List<String>>() {
                                };
                        memberList = dataSnapshot.getValue(genericTypeIndicator);


                        int sizeArray = memberList.size();
                        if (sizeArray > 0) {
                            for (int i = 0; i < sizeArray; i++) {
                            }
                            // Updates can arrive after the fragment has detached or the activity
                            // has been destroyed, so both are checked before the Account store is
                            // touched.
                            if (isAdded()) {
                                if (!requireActivity().isDestroyed()) {
                                    showMemberList();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.e("TAG", "Failed to read user", error.toException());
                }
            });
        }
    }

    /**
     * Rebuilds objAccountListMember from scratch on each call, looking up every uid in memberList
     * through the local Account store, so the order of memberList is kept. An empty memberList
     * leaves the list empty.
     */
    public void showMemberList() {
        objAccountListMember = new ArrayList<>();
        if(memberList.size()>0){
            for (int i =0;i<memberList.size();i++) {
                objAccount account = Account.getInstance(requireActivity()).getAccountByID(memberList.get(i));
                objAccountListMember.add(account);}

            ArrayList<String> memberListCheck = new ArrayList<>();
            memberListCheck.addAll(memberList);
            memberListCheck.add(objAccount.getCurrentUser().getUid());

            Log.e(TAG, "showMemberList: "+memberList.size() );
        }

    }

    /**
     * Warns that the circle has no members. Leaving opens InviteCodeActivity and finishes the host
     * activity, so a back press does not return to this screen.
     */
    void showWarning() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.UploadDialog);
        dialog.setContentView(R.layout.dialog_no_member_in_circle);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView btn_leave = (TextView) dialog.findViewById(R.id.btn_leave);
        TextView btn_no = (TextView) dialog.findViewById(R.id.btn_no);

        btn_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), InviteCodeActivity.class));
                requireActivity().finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
