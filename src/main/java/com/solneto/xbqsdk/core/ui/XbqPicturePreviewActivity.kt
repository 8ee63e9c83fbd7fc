/*
 * Shows a swipeable set of image Uris passed in the launching intent, starting at a requested
 * index. A label in the form current/total tracks the selected page.
 */
package com.solneto.xbqsdk.core.ui

import android.net.Uri
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.databinding.XbqActivityPicturePreviewBinding

class XbqPicturePreviewActivity : VBActivity<XbqActivityPicturePreviewBinding>() {

    private var currentIndex = 0
    private var imageList: ArrayList<Uri> = arrayListOf()
    private val adapter = XbqPicturePreviewAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves imageList empty. Since currentIndex defaults to 0, the label then
        // reads 1/0.
        val imageListExtra = intent.getParcelableArrayListExtra<Uri>("imageList")
        imageListExtra?.apply {
            imageList.clear()
            imageList.addAll(this)
        }
        currentIndex = intent.getIntExtra("currentIndex", 0)
        binding.adView.load("XbqPicturePreviewActivity", this)
        binding.viewPager.adapter = adapter
        adapter.setList(imageList)
        // The adapter is filled before this jump so the requested page exists, and false skips the
        // scroll animation. For example, currentIndex 2 with five images shows page three and the
        // label 3/5.
        binding.viewPager.setCurrentItem(currentIndex, false)
        binding.imageNumber.text = "${currentIndex + 1}/${imageList.size}"
        // The label is set by hand above because this callback is registered only after the
        // initial jump.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.imageNumber.text = "${position + 1}/${imageList.size}"
            }
        })
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
