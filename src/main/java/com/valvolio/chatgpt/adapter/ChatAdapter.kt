/*
 * Renders chat messages as two row types, AI replies and the user's own messages, and keeps at
 * most one row selected so that its action panel of delete, star and copy buttons shows. Tapping a
 * message bubble toggles selection of that row, while tapping elsewhere on a row clears it.
 * setSelectedPosition notifies the old and new rows, which rebinds them through convert and
 * updates panel visibility. A partial rebind with a payload only refreshes the text of the shared
 * thinking placeholder.
 */
package com.valvolio.chatgpt.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolio.chatgpt.databinding.ItemChatAiBinding
import com.valvolio.chatgpt.databinding.ItemChatMeBinding
import com.valvolio.chatgpt.db.entity.ChatMessage
import com.xiaoyukeji.chatgpt.R

class ChatAdapter(val aiName: String = "AI") : BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>() {

    init {
        // 绑定多条目布局
        addItemType(ChatMessage.VIEW_TYPE_AI, R.layout.item_chat_ai)
        addItemType(ChatMessage.VIEW_TYPE_ME, R.layout.item_chat_me)

        // Clicks on these ids go to whatever child click listener is registered on the adapter.
        addChildClickViewIds(R.id.btnDelete)
        addChildClickViewIds(R.id.btnStar)
        addChildClickViewIds(R.id.btnCopy)
    }

    /**
     * Adapter position of the row whose action panel is open, or null when no panel is open.
     */
    private var selectedPosition: Int? = null

    override fun convert(holder: BaseViewHolder, item: ChatMessage, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Only the thinking placeholder reacts to a payload; any other item bound with a
            // payload keeps its current views.
            when (item) {
                ChatMessage.AI_THINKING -> {
                    val binding = ItemChatAiBinding.bind(holder.itemView)
                    binding.chatMessage.text = item.message
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Listeners are reattached on every bind. bindingAdapterPosition is read at click time, so
        // it reflects the row's current place. For example, with row 3 selected, tapping row 3
        // clears the selection, and tapping row 5 moves it there, rebinding rows 3 and 5.
        holder.getView<View>(R.id.chatMessage).setOnClickListener {
            val currentItemIndex = holder.bindingAdapterPosition
            if (selectedPosition == currentItemIndex) {
                setSelectedPosition(null)
            } else {
                setSelectedPosition(currentItemIndex)
            }
        }

        // 点击恢复
        holder.itemView.setOnClickListener {
            setSelectedPosition(null)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        if (item.aibot) {
            val binding = ItemChatAiBinding.bind(holder.itemView)
            binding.tvAiName.text = aiName
            binding.chatMessage.text = item.message
            // The thinking placeholder never shows actions, whatever the selection.
            if (item.isAiThinkingMsg()) {
                binding.actionPanel.visibility = View.GONE
            } else {
                val currentItemIndex = holder.bindingAdapterPosition
                val isSelected = selectedPosition != null && currentItemIndex == selectedPosition
                binding.actionPanel.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        } else {
            val binding = ItemChatMeBinding.bind(holder.itemView)
            binding.chatMessage.text = item.message

            val currentItemIndex = holder.bindingAdapterPosition
            val isSelected = selectedPosition != null && currentItemIndex == selectedPosition
            binding.actionPanel.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    fun setSelectedPosition(position: Int?) {
        val previousPosition = selectedPosition
        selectedPosition = position
        // The old row is notified first so its panel hides. If the new position equals the old
        // one, that row is notified twice.
        previousPosition?.let { notifyItemChanged(it) }
        position?.let { notifyItemChanged(it) }
    }
}
