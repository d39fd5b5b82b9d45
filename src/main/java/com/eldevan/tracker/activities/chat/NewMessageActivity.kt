/*
 * Three member lists drive the screen: every family member but the signed-in user, the subset
 * matching the search box, and the members picked for a group. Each list is filled in place, so
 * the two ChatMemberAdapter instances keep their positions aligned with the lists they were built
 * on. A member tap either opens the private chat through pre_Chat's lookup or adds a pick, and the
 * Chat button turns the picks into a group chat. Every route to a chat shows WaitingDialog, calls
 * pre_Chat with a callback, then hands the chat to directionalController and closes this screen.
 */
package com.eldevan.tracker.activities.chat

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevan.tracker.Interface.Chat.pre_Chat
import com.eldevan.tracker.Interface.Chat.view_Chat
import com.eldevan.tracker.R
import com.eldevan.tracker.adpters.ChatMemberAdapter
import com.eldevan.tracker.databinding.ActivityNewMessageBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objChat
import com.eldevan.tracker.models.objApplication.objDetailImage
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objApplication.objMessage
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.directionalController
import java.util.Locale

/**
 * Starts a chat with members of the current family. With dataType "NewMessage" a tap on a member
 * opens the private chat with them, created first if there is none yet. With "NewGroup" taps pick
 * members (tapping a picked one drops it) and the Chat button creates a group chat with them.
 */
class NewMessageActivity : AppCompatActivity(), view_Chat {
    lateinit var binding: ActivityNewMessageBinding
    private var preChat: pre_Chat? = null
    /**
     * Set once in onCreate: only the exact dataType "NewGroup" gives group mode, and any other
     * non-null value gives the private-chat mode.
     */
    private var isGroup = false
    private var myUid: String? = null
    /**
     * listMemberAll holds no duplicates and never the signed-in user; the other two lists are
     * built from it.
     */
    private val listMemberAll = ArrayList<String>()
    private val listMemberAfterSearch = ArrayList<String>()
    private val listMemberChecked = ArrayList<String>()
    private var adapterAllMember: ChatMemberAdapter? = null
    private var adapterMemberChecked: ChatMemberAdapter? = null

    companion object {
        // ChatActivity shows its content at once when opened with this dataType.
        const val TAG = "NewMessageActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)
        val dataType = intent.getBundleExtra("data")?.getString("dataType")
        myUid = objAccount.getCurrentUser()?.uid
        // A missing dataType or no signed-in user closes the screen before anything is set up, so
        // later uses of myUid!! and preChat!! rely on this check.
        if (dataType == null || myUid == null) {
            finish()
            return
        }
        isGroup = dataType == "NewGroup"
        preChat = pre_Chat(this, this)
        binding.toolbar.setText(if (isGroup) R.string.group_chat else R.string.New_chat)
        binding.imvBack.setOnClickListener { finish() }

        // The current family's members other than the signed-in user.
        val family = objFamily.getMyFamily(this)
        // Skips the signed-in user and repeats; for example, membersList [me, A, A, B] gives [A,
        // B].
        if (family?.membersList != null) {
            for (uid in family.membersList) {
                if (uid != myUid && !listMemberAll.contains(uid)) {
                    listMemberAll.add(uid)
                }
            }
        }
        // Search starts unfiltered, and the empty layout depends only on the full list, not on
        // search results.
        listMemberAfterSearch.addAll(listMemberAll)
        binding.emptyLayout.visibility = if (listMemberAll.isEmpty()) View.VISIBLE else View.GONE

        setupRclvMembers()
        setupSearch()

        binding.rclvMemberListChecked.visibility = if (isGroup) View.VISIBLE else View.GONE
        binding.btnChat.visibility = if (isGroup) View.VISIBLE else View.GONE
        // Stays disabled until at least one member is picked; onCheckedChanged keeps it in step.
        binding.btnChat.isEnabled = false
        binding.btnChat.setOnClickListener { createGroupChat() }
    }

    private fun setupRclvMembers() {
        adapterAllMember = ChatMemberAdapter(listMemberAfterSearch, this)
        binding.rclvAllMember.layoutManager = LinearLayoutManager(this)
        binding.rclvAllMember.adapter = adapterAllMember
        adapterAllMember!!.setOnClickListener { position ->
            val uid = listMemberAfterSearch[position]
            if (isGroup) {
                // Picking an already picked member does nothing, so the group never lists a member
                // twice.
                if (!listMemberChecked.contains(uid)) {
                    listMemberChecked.add(uid)
                    onCheckedChanged()
                }
            } else {
                openPrivateChat(uid)
            }
        }

        adapterMemberChecked = ChatMemberAdapter(listMemberChecked, this)
        binding.rclvMemberListChecked.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rclvMemberListChecked.adapter = adapterMemberChecked
        adapterMemberChecked!!.setOnClickListener { position ->
            listMemberChecked.removeAt(position)
            onCheckedChanged()
        }
    }

    private fun onCheckedChanged() {
        adapterMemberChecked!!.setMemberList(listMemberChecked)
        binding.btnChat.isEnabled = listMemberChecked.isNotEmpty()
    }

    /**
     * Keeps the members whose stored name contains the query, ignoring case; an empty query
     * shows them all.
     */
    private fun setupSearch() {
        binding.searchName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Trimmed and lowercased, so "  Ann " becomes "ann" and matches a stored name such
                // as "Joanna".
                val query = newText.trim().lowercase(Locale.getDefault())
                listMemberAfterSearch.clear()
                for (uid in listMemberAll) {
                    // Members with no stored account have the name "", so they appear only while
                    // the query is empty.
                    if (query.isEmpty() || nameOf(uid).lowercase(Locale.getDefault()).contains(query)) {
                        listMemberAfterSearch.add(uid)
                    }
                }
                adapterAllMember!!.setMemberList(listMemberAfterSearch)
                return false
            }
        })
    }

    /**
     * Empty when the account is not stored on this device.
     */
    private fun nameOf(uid: String): String {
        return objAccount.getAccountFromSQLite(this, uid)?.name ?: ""
    }

    /**
     * Opens the private chat with uid, creating it when the two have none yet.
     */
    private fun openPrivateChat(uid: String) {
        WaitingDialog.showDialog(this)
        // Three outcomes: a found chat opens; a non-empty message means the lookup failed and
        // nothing is created; otherwise a new chat is made.
        preChat!!.findChatIDByUid(uid) { idChat, detailChat, message ->
            if (idChat.isNotEmpty() && detailChat != null) {
                WaitingDialog.dismissDialog(this)
                openChat(idChat, detailChat)
            } else if (message.isNotEmpty()) {
                // The lookup failed, so a new chat could duplicate one that exists.
                WaitingDialog.dismissDialog(this)
                Toast.makeText(this, R.string.Error_please_try_again_later, Toast.LENGTH_SHORT).show()
            } else {
                // The dialog stays open here, because createChat dismisses it when creation
                // finishes.
                createChat(fb_Chat(nameOf(uid), arrayListOf(myUid!!, uid), "private"))
            }
        }
    }

    /**
     * A group chat of the signed-in user and the picked members, named after them all.
     */
    private fun createGroupChat() {
        if (listMemberChecked.isEmpty()) {
            return
        }
        val members = ArrayList<String>()
        members.add(myUid!!)
        members.addAll(listMemberChecked)
        // Names follow member order with the signed-in user first; names A, then picks B and C,
        // give "A, B, C", and an unknown account adds an empty name.
        val chatName = members.joinToString(", ") { nameOf(it) }
        WaitingDialog.showDialog(this)
        createChat(fb_Chat(chatName, members, "group"))
    }

    private fun createChat(chat: fb_Chat) {
        // The dialog is dismissed on every result; an empty chat id is treated as a failure and
        // only shows a toast.
        preChat!!.createNewMessageID(chat) { idChat, _ ->
            WaitingDialog.dismissDialog(this)
            if (idChat.isEmpty()) {
                Toast.makeText(this, R.string.Error_please_try_again_later, Toast.LENGTH_SHORT).show()
            } else {
                openChat(idChat, chat)
            }
        }
    }

    private fun openChat(idChat: String, chat: fb_Chat) {
        directionalController.goToUIChat(this, idChat, TAG, chat)
        // Closing here means Back from the chat does not return to this picker.
        finish()
    }

    override fun resultMessage(newMessage: objMessage) {}

    override fun resultAllImage(detailImageList: ArrayList<objDetailImage>) {}

    override fun resultChatDetail(chats: fb_Chat) {}

    override fun resultListChat(chatList: ArrayList<objChat>) {}

    override fun resultOfAction(isSuccess: Boolean, message: String, type: String) {}
}
