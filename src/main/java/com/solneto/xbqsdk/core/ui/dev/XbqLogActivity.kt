/*
 * Lists the LogUtils log files by last modification time, newest first, and pages through them
 * with a ViewPager2 whose tabs show the file names. The list is read once in onCreate, so files
 * written later appear only after the activity is recreated. Each page is a ScrollView holding one
 * TextView built in code. The whole file is read when its page is bound.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.databinding.XbqActivityLogBinding

/**
 * Shows the log files written by LogUtils, one tab each, newest first.
 */
class XbqLogActivity : VBActivity<XbqActivityLogBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Sorting once here keeps the adapter and the tab mediator indexing the same list, so tab
        // i names the file shown on page i.
        val files = LogUtils.getLogFiles().sortedByDescending { it.lastModified() }
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = files.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = ScrollView(parent.context)
                // ViewPager2 requires its pages to fill it, hence MATCH_PARENT in both directions.
                page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                page.addView(TextView(parent.context))
                return object : RecyclerView.ViewHolder(page) {}
            }

            // Each bind reads the whole file on the main thread. With no log files, the pager and
            // the tabs stay empty.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ((holder.itemView as ScrollView).getChildAt(0) as TextView).text = files[position].readText()
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = files[position].name
        }.attach()
    }
}
