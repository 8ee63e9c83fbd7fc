package com.solneto.xbqsdk.core.ui.product.vip

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.net.common.vo.ProductVO

/** Product rows; the selected one is highlighted. */
class XbqProductAdapter : BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.xbq_item_product) {
    var selected: ProductVO? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, "¥${item.price}")
        holder.itemView.setBackgroundColor(if (item === selected) Color.parseColor("#FFE0B2") else Color.TRANSPARENT)
    }
}
