/*
 * Runs a per-topic chat screen. Stored messages for the topic are read twenty at a time, and older
 * pages are added above as the user pulls down. Sending stores the user's message and shows a
 * shared thinking row whose dots animate through the handler. It then sends a prompt built from
 * this session's recent messages and polls every three seconds until the reply is marked replied
 * and stored as an AI message. The replying flag ties these steps together: it blocks a second
 * send and keeps the dot loop running, and it is cleared on failure, on reply and in onDestroy.
 */
package com.valvolio.chatgpt.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.valvolio.chatgpt.adapter.ChatAdapter
import com.valvolio.chatgpt.databinding.ActivityChatBinding
import com.valvolio.chatgpt.db.entity.ChatMessage
import com.valvolio.chatgpt.db.entity.ChatRepository
import com.valvolio.chatgpt.utils.LinearSpaceWithEdgeItemDecoration
import com.valvolio.chatgpt.vip.ensureVipClick
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.solneto.xbqsdk.net.base.DeleteDto
import com.solneto.xbqsdk.net.chatgpt.constants.MessageStateEnum
import com.solneto.xbqsdk.net.chatgpt.dto.SendMessageDto
import com.solneto.xbqsdk.util.coroutine.launch
import com.xiaoyukeji.chatgpt.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import unnamed.AIChatApi
import unnamed.UserSession
import unnamed.dp
import unnamed.textString

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<ActivityChatBinding>() {

    private val topic by lazy { intent.getStringExtra("topic") ?: "all" }
    private val aiName by lazy { intent.getStringExtra("aiName") ?: "百事通" }
    private val adapter by lazy { ChatAdapter(aiName) }
    /**
     * Holds only messages sent or received while this screen is open, newest at index 0. Rows
     * loaded from the database are not added, so prompt history is empty on each launch.
     */
    private val messages = ArrayList<ChatMessage>()
    private val replying = AtomicBoolean()
    private val dotCounter = AtomicInteger()
    /**
     * loadData only checks whether this is zero: zero replaces the list, and any other value adds
     * an older page above.
     */
    private var pageIndex = AtomicInteger(0)
    /**
     * Runs both the dot animation and the reply polling, so clearing its callbacks stops both at
     * once.
     */
    private val handler = Handler()

    @Inject
    lateinit var aiChatApi: AIChatApi

    @Inject
    lateinit var chatRepository: ChatRepository

    companion object {

        fun start(topic: String?, title: String?, aiName: String?) {
            ActivityUtils.startActivity(
                bundleOf(
                    "topic" to topic,
                    "title" to title,
                    "aiName" to aiName
                ),
                ChatActivity::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titlebar.title = intent.getStringExtra("title") ?: "AI百事通"
        binding.titlebar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.titlebar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menuClear) {
                // The delete runs only after the user confirms, and it removes every stored
                // message of this topic.
                XPopup.Builder(this).asConfirm(
                    "提示", "确定要清空聊天记录吗？此操作不可逆！",
                    { launch { clearMessage() } }, null, false
                ).show()
                true
            } else if (it.itemId == R.id.action_operation) {
                BottomDialog.show(ChatBottomActionBinder(this))
                true
            } else false
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.addItemDecoration(
            LinearSpaceWithEdgeItemDecoration(16f.dp, 24f.dp)
        )
        adapter.setOnItemChildClickListener { _, view, position ->
            val chatMessage = adapter.getItem(position)
            when (view.id) {
                R.id.btnStar -> {
                    launch {
                        toggleStarMessage(
                            chatMessage,
                            position
                        )
                    }
                }

                R.id.btnDelete -> launch {
                    deleteMessage(
                        chatMessage,
                        position
                    )
                }

                R.id.btnCopy -> {
                    val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(
                        ClipData.newPlainText(
                            Utils.getApp().packageName,
                            chatMessage.message
                        )
                    )
                    PopTip.show("已复制")
                }
            }
        }

        binding.refreshLayout.setEnableLoadMore(false)
        // pulling down loads the next page of older messages
        binding.refreshLayout.setOnRefreshListener {
            pageIndex.incrementAndGet()
            loadData()
        }

        binding.btnSendMsg.ensureVipClick(this) {
            // While a reply is pending, a new send is refused. Empty input is ignored silently,
            // but whitespace is still sent.
            if (replying.get()) {
                PopTip.show("正在回复你当前的消息，请稍后在发送。")
                return@ensureVipClick
            }
            binding.etMessage.textString()
                .takeIf { it.isNotEmpty() }
                ?.also {
                    launch {
                        iSay(it)
                    }
                }
        }
        loadData()
    }

    override fun onDestroy() {
        // Clearing the flag stops updateThinkingDots from rescheduling, and removing callbacks
        // drops any pending poll or dot update.
        replying.set(false)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun removeThinking() {
        // indexOf looks for the shared placeholder instance. If it is absent, only the pending
        // callbacks are cleared.
        val pos = adapter.data.indexOf(ChatMessage.AI_THINKING)
        if (pos != -1) {
            adapter.removeAt(pos)
        }
        // No dot update is left pending to rebind a real row or join the next message's loop.
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateThinkingDots() {
        // The counter cycles the suffix: counts 1, 2, 3 and 4 give one, two, three and zero dots.
        val dot = ".".repeat(dotCounter.incrementAndGet() % 4)
        ChatMessage.AI_THINKING.message = "${ChatMessage.AI_THINKING_MSG}$dot"
        // Updates the last row with a payload, which relies on the placeholder still being the
        // bottom row.
        adapter.notifyItemChanged(adapter.itemCount - 1, 1)
        if (replying.get()) {
            handler.postDelayed(::updateThinkingDots, 500)
        }
    }

    private fun loadData() {
        launch {
            val page = pageIndex.get()
            // Later pages start after the rows already shown, so rows added or deleted here don't
            // shift them.
            val offset = if (page == 0) 0 else adapter.data.count { it !== ChatMessage.AI_THINKING }
            // Each page is reversed before use, and older pages are inserted at index 0 above the
            // rows already shown.
            val list = chatRepository.database.messageDao().getPagedMessages(topic, 20, offset).reversed()
            if (page == 0) {
                adapter.setList(list.toMutableList())
                binding.recyclerview.scrollToPosition(adapter.itemCount - 1)
            } else {
                adapter.addData(0, list.toMutableList())
            }
            binding.refreshLayout.finishRefresh()
            // A full page of 20 keeps pull-down enabled. A shorter page, including an empty one,
            // disables it.
            binding.refreshLayout.setEnableRefresh(list.size == 20)
        }
    }

    suspend fun clearMessage() {
        chatRepository.database.messageDao().deleteByTopic(topic)
        pageIndex.set(0)
        loadData()
    }

    private suspend fun deleteMessage(chatMessage: ChatMessage, position: Int) {
        chatRepository.deleteMessage(chatMessage)
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    private suspend fun toggleStarMessage(chatMessage: ChatMessage, position: Int) {
        // Flips the flag on the adapter's own item, saves it, then redraws that row.
        chatMessage.star = !chatMessage.star
        chatRepository.updateMessage(chatMessage)
        adapter.notifyItemChanged(position)
    }

    private suspend fun aiSay(content: String) {
        // Saved with the third argument true, where iSay passes false, then appended and recorded
        // as the newest history entry.
        val chatMessage = chatRepository.insertMessage(topic, content, true)
        adapter.addData(chatMessage)
        messages.add(0, chatMessage)
        binding.recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
    }

    private suspend fun iSay(content: String) {
        // Set before any suspension, so a tap during the insert or send is refused.
        replying.set(true)

        val chatMessage = chatRepository.insertMessage(topic, content, false)

        adapter.addData(chatMessage)
        // The placeholder goes right after the user's row, which is what updateThinkingDots
        // expects when it updates the last position.
        adapter.addData(ChatMessage.AI_THINKING)

        handler.postDelayed({ updateThinkingDots() }, 500)
        binding.recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
        binding.etMessage.text.clear()
        val imm = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
        val sendContent = StringBuilder()
        // Sets how many of the user's earlier messages to include; 0 sends the content alone. A
        // non-numeric value makes toInt throw.
        val count = UserSession.getConfig("chatgpt_conversation_old_msg_count", "1").toInt()
        val stopWords = if (count != 0 && messages.isNotEmpty()) {
            val aiSayStop = UserSession.getConfig("chatgpt_stop_for_ai", "「Y」")
            val iSayStop = UserSession.getConfig("chatgpt_stop_for_me", "「I」")
            sendContent.append(aiSayStop)
            // prepend earlier messages, limited by the number of the user's own messages
            sendContent.insert(0, "$iSayStop$content").run {
                var userCount = 0
                for (message in messages) {
                    if (userCount >= count) break
                    if (message.aibot) {
                        insert(0, "$aiSayStop${message.message}")
                        continue
                    }
                    userCount++
                    insert(0, "$iSayStop${message.message}")
                }
            }
            listOf(iSayStop, aiSayStop)
        } else {
            sendContent.append(content)
            null
        }

        // Recorded only after the prompt is built, so the new message is not repeated as its own
        // history.
        messages.add(0, chatMessage)

        val dto = SendMessageDto(
            topic,
            sendContent.toString(),
            stopWords
        )
        Log.d("chat", "iSay: $dto")
        val response = aiChatApi.sendMessage(dto)
        // On failure the placeholder goes and sending is allowed again, but the stored user
        // message stays.
        if (!response.success()) {
            replying.set(false)
            removeThinking()
            PopTip.show("消息发送失败。")
            return
        }
        // The server id is saved and used as the key for every later poll.
        chatMessage.serverId = response.data!!
        chatRepository.updateMessage(chatMessage)
        handler.postDelayed({ getMessageState(chatMessage) }, 3000)
    }

    private fun getMessageState(chatMessage: ChatMessage) {
        launch {
            val response = aiChatApi.getMessageReplyAsk(DeleteDto(chatMessage.serverId))
            if (response.success()) {
                val reply = response.data!!
                // Any other state, like any failed request, schedules another poll in three
                // seconds, with no limit on attempts.
                if (reply.state == MessageStateEnum.replied) {
                    replying.set(false)
                    removeThinking()
                    // An error reply is only shown as a tip, and no AI message is stored for it.
                    if (reply.errorMessage.isNullOrEmpty()) {
                        launch { aiSay(reply.replyContent.trim('\n')) }
                    } else {
                        PopTip.show(reply.errorMessage)
                    }
                } else {
                    handler.postDelayed({
                        getMessageState(chatMessage)
                    }, 3000)
                }
            } else {
                handler.postDelayed({
                    getMessageState(chatMessage)
                }, 3000)
            }
        }
    }
}
