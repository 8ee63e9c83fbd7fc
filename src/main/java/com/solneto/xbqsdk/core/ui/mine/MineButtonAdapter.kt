/*
 * Binds each XbqMineButtonBean into an xbq_item_mine_button row, setting its title text and icon
 * drawable; the visible flag is not read here.
 */
package com.solneto.xbqsdk.core.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R

class MineButtonAdapter : BaseQuickAdapter<XbqMineButtonBean, BaseViewHolder>(R.layout.xbq_item_mine_button) {
    override fun convert(holder: BaseViewHolder, item: XbqMineButtonBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setImageResource(R.id.ivIcon, item.icon)
    }
}
