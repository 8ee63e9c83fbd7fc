/*
 * Binds each image Uri to the xbq_item_image layout, loading it as a bitmap into that layout's
 * ImageView through Glide.
 */
package com.solneto.xbqsdk.core.ui

import android.net.Uri
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.databinding.XbqItemImageBinding

class XbqPicturePreviewAdapter
    : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.xbq_item_image) {

    override fun convert(holder: BaseViewHolder, item: Uri) {
        // The binding is recreated from the recycled item view on every bind rather than kept in
        // the holder.
        val binding = XbqItemImageBinding.bind(holder.itemView)
        Glide.with(context)
            .asBitmap()
            .load(item)
            .into(binding.imageView)
    }
}
