/*
 * Binds a bottom dialog's layout with four buttons, each of which first dismisses the dialog.
 * Three of them then act through the host activity: opening the novice help screen, opening the
 * user agreement page, or clearing the chat messages.
 */
package com.valvolio.chatgpt.activity

import android.view.View
import com.valvolio.chatgpt.databinding.ChatBottomActionBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.solneto.xbqsdk.util.coroutine.launch
import com.xiaoyukeji.chatgpt.R

class ChatBottomActionBinder(private val activity: ChatActivity) :
    OnBindView<BottomDialog>(R.layout.chat_bottom_action) {
    override fun onBind(dialog: BottomDialog?, v: View?) {
        val binding = ChatBottomActionBinding.bind(v!!)

        binding.btnUseCourse.setOnClickListener {
            dialog?.dismiss()
            NoviceHelpActivity.launch(activity)
        }

        binding.btnUserAgreement.setOnClickListener {
            dialog?.dismiss()
            XbqWeb.launch(it.context, URL_USER_AGREEMENT)
        }

        binding.btnClearMessage.setOnClickListener {
            dialog?.dismiss()
            // clearMessage runs inside the coroutine started by the imported launch extension on
            // the activity, not on the click callback itself.
            activity.launch { activity.clearMessage() }
        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
