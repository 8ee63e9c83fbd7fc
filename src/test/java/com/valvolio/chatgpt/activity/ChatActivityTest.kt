/*
 * Tests ChatActivity end to end: history paging, sending with replies, refusing a second send
 * while a reply is pending, the free-trial gate and its VIP screen, per-row star, copy and delete,
 * clearing, and migration of an older database file. Every test opens the screen through open.
 * open can first insert messages through the activity's repository, then waits for the first page
 * so later sends never race that load. charge writes the configs the gate reads. reset empties
 * CacheStore's cache so the use counter starts at zero. Reflection on SmartRefreshLayout's private
 * fields reads whether pull-down is still enabled and fires the activity's refresh listener
 * directly.
 */
package com.valvolio.chatgpt.activity

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.kongzue.dialogx.DialogX
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.solneto.xbqsdk.core.filecache.StorageRepository
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.valvolio.chatgpt.AppTest
import com.valvolio.chatgpt.adapter.ChatAdapter
import com.valvolio.chatgpt.popTipText
import com.valvolio.chatgpt.row
import com.valvolio.chatgpt.until
import com.valvolio.chatgpt.db.entity.ChatMessage
import com.xiaoyukeji.chatgpt.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CacheStore
import unnamed.KeyBuilder
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest : AppTest() {
    @Before
    fun reset() = CacheStore.storage.cache.clear()

    /**
     * Both values are stored as strings, the form the configs map holds; trials defaults to 0.
     */
    private fun charge(on: Boolean, trials: Int = 0) = UserSession.saveConfigs(
        mapOf(SysConfigEnum.IS_CHARGE.keyName to "$on", SysConfigEnum.FREE_TRIALS.keyName to "$trials")
    )

    /** Opens the chat screen of [topic] after storing [seed] messages (odd ones are the AI's). */
    private fun open(topic: String, seed: Int = 0): ChatActivity {
        // When seeding, an activity is built twice: the first only to reach its repository, the
        // second to show what was stored.
        fun build() = Robolectric.buildActivity(
            ChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
                .putExtra("topic", topic).putExtra("title", "T").putExtra("aiName", "AI")
        ).setup().get()
        if (seed > 0) {
            val repo = build().chatRepository
            runBlocking { for (i in 1..seed) repo.insertMessage(topic, "m$i", i % 2 == 0) }
        }
        // Sending only after the first page is in keeps that load from landing on top of a send.
        return build().also { a ->
            until("first page") { a.adapter().itemCount == 20 || a.refresh("mEnableRefresh") == false }
        }
    }

    /**
     * Reads a private SmartRefreshLayout field by name. mEnableRefresh tells whether pull-down is
     * still allowed; mRefreshListener is the listener the activity installed.
     */
    private fun ChatActivity.refresh(field: String) = SmartRefreshLayout::class.java.getDeclaredField(field)
        .apply { isAccessible = true }.get(binding.refreshLayout)

    private fun ChatActivity.adapter() = binding.recyclerview.adapter as ChatAdapter
    /**
     * Reads up to 100 stored rows of the screen's topic from offset 0. The tests reverse the
     * result to get conversation order, so the DAO returns the newest first.
     */
    private fun ChatActivity.stored() =
        runBlocking { chatRepository.database.messageDao().getPagedMessages(intent.getStringExtra("topic")!!, 100, 0) }

    private fun ChatActivity.send(text: String) {
        binding.etMessage.setText(text)
        binding.btnSendMsg.performClick()
    }

    /**
     * Finds a button in the item view at the given position; the !! fails the test if the row
     * lacks it.
     */
    private fun ChatActivity.rowButton(position: Int, id: Int) = binding.recyclerview.row(position).findViewById<View>(id)!!

    @Test
    fun historyShowsNewestPageAndPullDownLoadsOlder() {
        charge(false)
        // 45 messages with pages of 20 show m26..m45 first. Two pull-downs then add m6..m25 and
        // finally m1..m5.
        val a = open("paging", 45)
        val texts = { a.adapter().data.map { it.message } }
        assertEquals((26..45).map { "m$it" }, texts())
        // A message and its reply in this screen don't shift the older pages.
        a.send("new")
        // 20 rows plus the sent message and its reply make 22. The reply is complete once the last
        // row is no longer the thinking placeholder.
        until("reply") { a.adapter().itemCount == 22 && !a.adapter().data[21].isAiThinkingMsg() }
        val refresh = a.binding.refreshLayout
        // Calling the listener directly triggers the older-page load without a touch gesture.
        val listener = a.refresh("mRefreshListener") as OnRefreshListener
        listener.onRefresh(refresh)
        // 22 + 20 = 42. The page must be m6..m25: an offset of 20 that ignored the two new rows
        // would repeat m26 and m27.
        until("second page") { a.adapter().itemCount == 42 }
        // The reply is dropped because its text depends on the generated answer.
        assertEquals((6..45).map { "m$it" } + "new", texts().dropLast(1))
        // Five older messages remain, so pull-down stays enabled.
        assertTrue(a.refresh("mEnableRefresh") as Boolean)
        listener.onRefresh(refresh)
        // 42 + 5 = 47. A page shorter than 20 turns pull-down off.
        until("last page") { a.adapter().itemCount == 47 }
        assertEquals("m1", texts().first())
        assertFalse(a.refresh("mEnableRefresh") as Boolean)
    }

    @Test
    fun sendGetsReplyAndNextPromptCarriesContextAndStopWords() {
        charge(false)
        val a = open("talk")
        val data = { a.adapter().data }
        a.send("first")
        until("first reply") { data().size == 2 && !data()[1].isAiThinkingMsg() }
        // The stand-in replies about the last user turn it finds and counts the earlier turns.
        val reply = data()[1].message
        // The reply is passed as the assertion message so a failure shows what came back.
        assertTrue(reply, reply.startsWith("关于「first」：") && data()[1].aibot)
        // A successful send clears the input.
        assertEquals("", a.binding.etMessage.text.toString())
        a.send("second")
        until("second reply") { data().size == 4 && !data()[3].isAiThinkingMsg() }
        // The second reply's prefix counts one earlier turn, which shows the second prompt carried
        // the first exchange.
        assertTrue(data()[3].message, data()[3].message.startsWith("关于「second」（接着前面1轮对话）"))
        // All four turns were stored in order, the AI's reply included.
        assertEquals(listOf("first", reply, "second", data()[3].message), a.stored().reversed().map { it.message })
    }

    @Test
    fun secondMessageWaitsForTheFirstReply() {
        // popTipText reads DialogX pop tips, which need DialogX initialised first.
        DialogX.init(RuntimeEnvironment.getApplication())
        charge(false)
        val a = open("one")
        a.send("first")
        // The first message's row and thinking dots are shown (its input cleared) before the second.
        until("sent") { a.adapter().data.size == 2 }
        a.send("second")
        // A send made while a reply is pending is refused with a tip.
        assertEquals("正在回复你当前的消息，请稍后在发送。", popTipText())
        // Only the first message was stored, and the refused text stays in the input for a later
        // send.
        assertEquals(1, a.stored().size)
        assertEquals("second", a.binding.etMessage.text.toString())
    }

    @Test
    fun emptyMessageSendsNothing() {
        charge(false)
        val a = open("empty")
        a.send("   ")
        // Advancing four seconds of looper time lets any delayed work run, so the empty checks
        // below aren't passing merely because nothing has run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, a.adapter().itemCount)
        assertTrue(a.stored().isEmpty())
        // A blank message doesn't touch the use counter either.
        assertTrue(CacheStore.storage.cache.isEmpty())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun trialsCountDownAndPersistThenVipScreenOpens() {
        // Charging on with one free trial: the first send passes, and the second must open
        // XbqVipActivity.
        charge(true, 1)
        val a = open("trial")
        a.send("hello")
        until("sent within trial") { a.stored().size == 1 }
        assertNull(shadowOf(a).nextStartedActivity)
        val key = KeyBuilder.make("use_amount", "chat_send_message")
        // A new StorageRepository loaded from storage shows the count was persisted, not only held
        // in memory.
        val fresh = StorageRepository().apply { load() }
        assertEquals(1, (fresh.cache[key] as Number).toInt())
        // Waiting for the reply avoids the pending-reply refusal, so the trial limit is the only
        // thing that can stop the next send.
        until("reply") { a.stored().size == 2 }
        a.send("again")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(XbqVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Still two rows: the refused message was never stored.
        assertEquals(2, a.stored().size)
    }

    @Test
    fun withoutStoredConfigsTheGateFetchesTheServersFirst() {
        // With no configs stored, the gate must fetch them before it decides. Afterwards
        // FREE_TRIALS reads "3" and the send has been counted once.
        UserSession.saveConfigs(emptyMap())
        val a = open("fetch")
        a.send("hi")
        until("sent after fetch") { a.stored().size == 1 }
        assertEquals("3", UserSession.getConfig(SysConfigEnum.FREE_TRIALS.keyName, ""))
        assertEquals(1, (CacheStore.storage.cache[KeyBuilder.make("use_amount", "chat_send_message")] as Number).toInt())
    }

    @Test
    fun starDeleteAndCopyPersist() {
        // Three seeded messages show as m1, m2, m3 in rows 0..2.
        val a = open("actions", 3)
        val row = a.adapter().data[1]
        a.rowButton(1, R.id.btnStar).performClick()
        // Matching the stored row by id shows the star reached the database.
        until("star stored") { a.stored().first { it.id == row.id }.star }
        a.rowButton(2, R.id.btnCopy).performClick()
        val cm = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying row 2 puts m3 first on the clipboard.
        assertEquals("m3", cm.primaryClip!!.getItemAt(0).text.toString())
        // Deleting row 0 removes m1 from both the database and the list.
        a.rowButton(0, R.id.btnDelete).performClick()
        until("deleted") { a.stored().size == 2 }
        assertEquals(listOf("m2", "m3"), a.adapter().data.map(ChatMessage::message))
    }

    @Test
    fun menuClearsAfterConfirmAndBottomSheetActs() {
        val a = open("clear", 2)
        // The menu item opens a confirmation dialog; nothing is deleted until its positive button
        // is clicked.
        a.binding.titlebar.menu.performIdentifierAction(R.id.menuClear, 0)
        assertEquals(2, a.stored().size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("cleared") { a.stored().isEmpty() && a.adapter().itemCount == 0 }
        // Inserts a row behind the screen's back so the sheet's clear button has something to
        // delete.
        runBlocking { a.chatRepository.insertMessage("clear", "again", false) }
        val sheet = LayoutInflater.from(a).inflate(R.layout.chat_bottom_action, null)
        // Binds the sheet layout by hand, with null as the first argument, so its buttons can be
        // clicked without the sheet being shown.
        ChatBottomActionBinder(a).onBind(null, sheet)
        sheet.findViewById<View>(R.id.btnUseCourse)!!.performClick()
        assertEquals(NoviceHelpActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        sheet.findViewById<View>(R.id.btnUserAgreement)!!.performClick()
        // The agreement button opens a screen whose url extra is URL_USER_AGREEMENT.
        assertEquals(URL_USER_AGREEMENT, shadowOf(a).nextStartedActivity.getStringExtra("url"))
        sheet.findViewById<View>(R.id.btnClearMessage)!!.performClick()
        until("sheet cleared") { a.stored().isEmpty() && a.adapter().itemCount == 0 }
    }

    @Test
    fun version2DatabaseMigratesKeepingItsMessages() {
        // Writes a version-2 database file at the app's database path before any activity opens
        // it, so the app must migrate this file rather than create a new one.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("chat_database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The version-2 table and index. The single row has id 7 and star stored as the
            // integer 1.
            execSQL("CREATE TABLE chat_message (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, serverId INTEGER NOT NULL, message TEXT NOT NULL, topic TEXT NOT NULL, aibot INTEGER NOT NULL, chat_time INTEGER NOT NULL, star INTEGER NOT NULL)")
            execSQL("CREATE INDEX idx_chatmessage_topic ON chat_message (topic)")
            execSQL("INSERT INTO chat_message VALUES (7, 0, 'kept', 'old', 0, 1, 1)")
            // Setting version writes SQLite's user_version, which Android's SQLiteDatabase reads
            // to decide on an upgrade.
            version = 2
            close()
        }
        // open seeds nothing here, so single() fails if the migration lost or duplicated the row.
        val row = open("old").stored().single()
        // The id and text survive, and the integer 1 reads back as star true.
        assertEquals(7 to "kept", row.id to row.message)
        assertTrue(row.star)
    }
}
