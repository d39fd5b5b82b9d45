/*
 * Shows a single chat conversation. It reads the chat id, type and chat object from the launching
 * intent's "data" bundle, creates a pre_Chat presenter to fetch messages and chat details, and
 * receives the results through the view_Chat callbacks. Sent messages, and the current address
 * sent from a confirmation dialog, go through the presenter's postMessage. New messages are
 * appended and scrolled into view, and older pages are prepended when the list is scrolled to its
 * top. HomeActivity.isFocusActivityCHAT is true while this screen is resumed, and it decides
 * whether incoming messages are marked as seen.
 */
package com.eldevan.tracker.activities.chat

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.Interface.Chat.pre_Chat
import com.eldevan.tracker.Interface.Chat.view_Chat
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.databinding.ActivityChatBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objChat
import com.eldevan.tracker.models.objApplication.objDetailImage
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objApplication.objMessage
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat
import com.eldevan.tracker.models.objectFirebase.chat.fb_Message
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.timeUtils
import com.eldevan.tracker.util.viewUtils

class ChatActivity : AppCompatActivity(), view_Chat {
    private var preChat: pre_Chat? = null
    private var adapterChat: ChatAdapter? = null
    /**
     * Taken from the bundle key "dataIDChat" and passed to every presenter request.
     */
    private var idChat: String? = null
    /**
     * Bundle value "dataType". It is compared against NewMessageActivity.TAG to decide whether the
     * loading spinner is shown at start.
     */
    private var activityType: String? = null
    /**
     * Starts as the chat from the bundle and is replaced by each resultChatDetail. Many methods
     * dereference it with !!, so they rely on getDataBundle having finished the activity when it
     * was absent.
     */
    private var mChat: fb_Chat? = null
    var comeFromNoti = false
    private val familyList = ArrayList<objFamily>()
    lateinit var binding: ActivityChatBinding
    var gpsTracker: GPSTracker? = null
    /**
     * Coordinates are read once in onCreate and reused by the location dialog, so they are not
     * refreshed while the screen stays open.
     */
    var lat: Double = 0.0
    var lang: Double = 0.0


    /**
     * Shared across instances. initView clears all three each time a chat screen is built.
     */
    companion object {
        @JvmField
        var imageList: ArrayList<String>? = null
        @JvmField
        var previousActivity: String = ""
        var bmImageCamera: Bitmap? = null
    }

    private val context: Context = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        comeFromNoti = intent.getBooleanExtra("comeFromNoti", false)
        ConstantClasses.setStatusBar(this,true)
        binding.toolbar.setSelected(true) ;
        gpsTracker = GPSTracker(this@ChatActivity)
        lat = gpsTracker!!.getLatitude()
        lang = gpsTracker!!.getLongitude()




        binding.imvBack.setOnClickListener {
            gotoback(it)
        }
        // set this value when this activity is displayed on the screen
        HomeActivity.isFocusActivityCHAT = true
        // familyList is never filled in this class, so this loop runs zero times here.
        val size = familyList.size
        for (i in 0 until size) {
            val family = familyList[i]
            family.membersList.size
            Toast.makeText(context, "" + family.membersList.size, Toast.LENGTH_SHORT).show()
        }
        getDataBundle()
        // getDataBundle may call finish(). Returning here stops initView from dereferencing a null
        // mChat or activityType.
        if (isFinishing) return
        initView()
        setActionToView()
        setupRclvChat()
        binding.currentlocation.setOnClickListener {
            GreateDialog()
            }
    }
    /**
     * Shows the address derived from lat/lang in a non-cancelable dialog. Yes posts that address
     * as a "text" message through the same path as a typed message. No only dismisses the dialog.
     */
    private fun GreateDialog() {
        val dialog = Dialog(this@ChatActivity, R.style.UploadDialog)
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.dialog_location_push_layout)
        val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
        val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
        val tvAddress = dialog.findViewById<TextView>(R.id.tv_address)
        tvAddress.text = timeUtils.getAddress(lat, lang, context);


        btnYes.setOnClickListener {
            // Also clears the message box and shows the send progress bar, matching the send
            // button's behaviour. resultMessage hides the progress bar again.
            preChat!!.postMessage(idChat, tvAddress.text.toString().trim { it <= ' ' }, null, "text")
            binding.lnlProgress.visibility = View.VISIBLE
            binding.edtMessage.setText("")
            scrollBottom()
            dialog.dismiss()
        }

        btnNo.setOnClickListener{
            dialog.dismiss()
        }

        dialog.show()

    }
    private fun setActionToView() {
        binding.imvSendChat.setOnClickListener {
            // Matching against the empty regex is true only for an empty string, so
            // whitespace-only input is not sent.
            if (!binding.edtMessage.text.toString().trim { it <= ' ' }.matches("".toRegex())) {
                preChat!!.postMessage(idChat, binding.edtMessage.text.toString().trim { it <= ' ' }, null, "text")
                binding.lnlProgress.visibility = View.VISIBLE
                binding.edtMessage.setText("")
                scrollBottom()
            }
        }
    }

    private fun initView() {
        preChat = pre_Chat(context, this)
        val strTitle = if (mChat != null) mChat!!.chatName else " "

        viewUtils.setupToolbar(context, R.id.toolbar, R.color.white, strTitle, R.color.colorThemeStatusBarChat)
        preChat!!.getMessageList(idChat)
        bmImageCamera = null
        previousActivity = ""
        imageList = null
        // The spinner is shown unless the screen was opened with activityType equal to
        // NewMessageActivity.TAG. It is hidden later by onLoad(false) from scrollBottom or the
        // result callbacks.
        onLoad(!activityType!!.matches(NewMessageActivity.TAG.toRegex()))
        setTitleToolbar()
    }

    private fun setTitleToolbar() {

        // Defaults to the chat name. For a private chat with exactly two members, the title
        // becomes the other member's name from SQLite. For example, members [me, X] produce X's
        // name, and [X, me] also produce X's name.
        var strTitle: String? = mChat!!.chatName
        val type = mChat!!.type
        if (type!!.matches("private".toRegex())) {
            if (mChat!!.membersList.size == 2) {
                // a private chat is titled with the name of the other member
                val strIdOther = if (mChat!!.membersList[0].matches(objAccount.getCurrentUser().uid!!.toRegex())) {
                    mChat!!.membersList[1]
                } else {
                    mChat!!.membersList[0]
                }
                strTitle = objAccount.getAccountFromSQLite(context, strIdOther).name
            }
        }
        binding.toolbar.text = strTitle
    }


    /**
     * The adapter starts empty and fills through the presenter callbacks. Both image-click actions
     * are no-ops here.
     */
    private fun setupRclvChat() {
        val messageList: List<fb_Message> = ArrayList()
        adapterChat = ChatAdapter(messageList, this, mChat!!.membersList)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.stackFromEnd = false
        binding.rclvChat.layoutManager = layoutManager
        binding.rclvChat.adapter = adapterChat
        binding.rclvChat.itemAnimator = DefaultItemAnimator()
        binding.rclvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = binding.rclvChat.layoutManager as LinearLayoutManager?
                if (linearLayoutManager != null) {
                    val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // Position 0 fully visible means the user has reached the oldest loaded
                    // message. Each page of results is inserted at indices 0..n-1, which keeps its
                    // order above the existing items. For example, a page [a, b] ends up as a, b,
                    // then the old items.
                    if (firstCompletelyVisibleItemPosition == 0) {
                        binding.lnlLoadMore.visibility = View.VISIBLE
                        preChat!!.getMessageLoadMore(idChat) { list ->
                            if (list != null) {
                                val size = list.size
                                for (i in 0 until size) {
                                    adapterChat!!.addItemToPosition(list[i], i)
                                }
                            }
                            binding.lnlLoadMore.visibility = View.GONE
                        }
                    }
                }
            }
        })
        adapterChat!!.setOnClickListener(object : ChatAdapter.onAction {
            override fun actionClickImage(url: String, position: Int) {}
            override fun actionClickImage(position: Int) {}

        })
    }

    private fun getDataBundle() {
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            // Missing keys default to the literal "null", so both a missing id and a missing type
            // close the screen, as does a missing chat object.
            idChat = bundle.getString("dataIDChat", "null")
            activityType = bundle.getString("dataType", "null")
            mChat = bundle.getSerializable("dataChat") as fb_Chat?
            if (idChat!!.matches("null".toRegex()) || mChat == null) {
                finish()
            } else if (activityType!!.matches("null".toRegex())) {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun resultAllImage(detailImageList: ArrayList<objDetailImage>) {}
    override fun resultListChat(chatList: ArrayList<objChat>) {
        Log.e("TAGCHat", "resultListChat: ")
    }

    override fun resultOfAction(isSuccess: Boolean, message: String, type: String) {
        Log.e("TAGCHat", "resultListCha2t: ")
        when (type) {
            "editDetailChat" -> {
                Log.e("TAGCHat", "resultListChat3: ")
                WaitingDialog.dismissDialog(this)
                if (isSuccess) {
                    Toast.makeText(context, R.string.Update_successful, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, R.string.Update_Error, Toast.LENGTH_SHORT).show()
                }
                return
            }
            "getChatDetail", "getMessageList" -> if (!isSuccess) {
                Log.e("TAGCHat", "resultListChat4: ")
                setTitleToolbar()
                adapterChat!!.setMemberList(mChat!!.membersList)
                onLoad(false)
            }
        }
    }

    /**
     * Replaces the stored chat with fresh details and updates the title and the adapter's members.
     * If the current user is no longer a member, a message is shown and the screen closes.
     */
    override fun resultChatDetail(chats: fb_Chat) {
        Log.e("TAGCHat", "resultListChat: 5")
        val detailChat = chats
        Log.e("TAGCHat", "resultListChat: 6")
        onLoad(false)
        mChat = detailChat
        setTitleToolbar()
        adapterChat!!.setMemberList(detailChat.membersList)
        if (!mChat!!.membersList.contains(objAccount.getCurrentUser().uid)) {
            Toast.makeText(context, R.string.You_have_been_removed_from_the_chat, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Appends the message, then scrolls to it. The message is marked seen only while this screen
     * holds focus. The flag is set in onCreate/onResume and cleared in onPause/onDestroy.
     */
    override fun resultMessage(newMessage: objMessage) {
        Log.e("TAGCHat", "resultListChat: 7")
        binding.lnlProgress.visibility = View.GONE
        binding.rclvImageUpload.visibility = View.GONE
        adapterChat!!.addItemChat(newMessage.fireBaseMessage)
        scrollBottom()
        if (HomeActivity.isFocusActivityCHAT) {
            Log.e("TAGCHat", "resultListChat: 8")
            preChat!!.setSeenTheMessage(newMessage.idChat, newMessage.id, newMessage.fireBaseMessage)
        }
    }

    private fun scrollBottom() {
        // Posting defers the scroll until pending layout has run, so newly added items are
        // counted. The spinner is hidden only once at least one item exists.
        binding.rclvChat.post {
            binding.rclvChat.scrollToPosition(adapterChat!!.itemCount - 1)
            if (adapterChat!!.itemCount > 0) {
                onLoad(false)
            }
        }
    }

    /**
     * Toggles between the spinner and the chat container. Exactly one of the two is visible after
     * each call.
     */
    private fun onLoad(loading: Boolean) {
        if (loading) {
            binding.SpinKitLoading.visibility = View.VISIBLE
            binding.rltlChat.visibility = View.GONE
        } else {
            binding.SpinKitLoading.visibility = View.GONE
            binding.rltlChat.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()

        HomeActivity.isFocusActivityCHAT = false
    }

    override fun onDestroy() {
        super.onDestroy()
        HomeActivity.isFocusActivityCHAT = false
    }

    /**
     * The membership check here uses the last known chat. getChatDetail then requests fresh
     * details, which arrive in resultChatDetail and repeat the check.
     */
    override fun onResume() {
        super.onResume()
        scrollBottom()
        if (!mChat!!.membersList.contains(objAccount.getCurrentUser().uid)) {
            finish()
        }
        HomeActivity.isFocusActivityCHAT = true
        preChat!!.getChatDetail(idChat)
    }
    /**
     * Bound to the back arrow. It opens HomeActivity and closes this screen rather than returning
     * to whatever launched it.
     */
    fun gotoback(view: View?) {
        val i = Intent(this, HomeActivity::class.java)
        startActivity(i)
        finish()
    }

    /**
     * The system back handling runs first, and HomeActivity is then started explicitly, same as
     * the toolbar back arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val i = Intent(this, HomeActivity::class.java)
        startActivity(i)
        finish()
    }
}
