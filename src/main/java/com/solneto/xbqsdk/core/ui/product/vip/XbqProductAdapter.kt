/*
 * Backs the product lists. showIn wires a RecyclerView with a vertical linear layout to this
 * adapter, records taps as the selection, and fetches the products in the owner's coroutine scope.
 * Setting selected redraws every row. convert compares by identity, so only the exact object from
 * the list is highlighted.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.util.coroutine.launch
import unnamed.CommonApi

/** Product rows; the selected one is highlighted. */
class XbqProductAdapter : BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.xbq_item_product) {
    var selected: ProductVO? = null
        set(value) {
            field = value
            // A full refresh is needed because both the old selected row and the new one change
            // colour.
            notifyDataSetChanged()
        }

    /** Shows the rows in [list], marks the one tapped (handing it to [onPick]) and loads the products. */
    fun showIn(list: RecyclerView, owner: LifecycleOwner, commonApi: CommonApi, onPick: (ProductVO) -> Unit = {}) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = this
        // selected is set before onPick runs, so the callback sees the adapter already updated.
        setOnItemClickListener { _, _, position ->
            selected = getItem(position)
            onPick(getItem(position))
        }
        owner.launch {
            val response = commonApi.getProducts(BaseDto())
            // On failure the list keeps its previous contents and the server's message is shown.
            if (response.success()) setList(response.data) else ToastUtils.showShort(response.message)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        holder.setText(R.id.tvName, item.name)
        // The price gets a yuan sign in front, so 9.9 shows as ¥9.9.
        holder.setText(R.id.tvPrice, "¥${item.price}")
        holder.itemView.setBackgroundColor(if (item === selected) Color.parseColor("#FFE0B2") else Color.TRANSPARENT)
    }
}
