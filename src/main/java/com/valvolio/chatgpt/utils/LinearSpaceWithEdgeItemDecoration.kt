package com.valvolio.chatgpt.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [space] pixels between rows and [edge] pixels on the left and
 * right and above the first and below the last row.
 */
class LinearSpaceWithEdgeItemDecoration(private val space: Int, private val edge: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = edge
        outRect.right = edge
        outRect.top = if (position == 0) edge else space
        outRect.bottom = if (position == state.itemCount - 1) edge else 0
    }
}
