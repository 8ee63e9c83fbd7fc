/*
 * Shows a share page whose content is the configured app download URL, falling back to the app
 * name. That text is drawn as a QR code and also sent through the system share chooser.
 * generateQRCodeBitmap encodes the text with ZXing into a bit matrix, then copies it pixel by
 * pixel into an ARGB bitmap.
 */
package com.solneto.xbqsdk.core.ui.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.databinding.XbqActivityShareAppBinding
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import unnamed.DensityUtils
import unnamed.UserSession

/**
 * 分享应用
 */
class XbqShareAppActivity : VBActivity<XbqActivityShareAppBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.adView.load("XbqShareAppActivity", this)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // 生成二维码图片; the share button sends the same text
        val data = UserSession.getConfig(SysConfigEnum.APP_DOWNLOAD_URL.name, AppUtils.getAppName())
        // Uses an ACTION_SEND plain-text intent inside a chooser with no title, so the user picks
        // the target app.
        binding.shareButton.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, data)
            startActivity(Intent.createChooser(send, null))
        }

        // Both sides are 140dp converted to pixels. A null result leaves the image empty.
        binding.image.setImageBitmap(generateQRCodeBitmap(data, DensityUtils.dpToPx(140F), DensityUtils.dpToPx(140F)))
    }

    /**
     * 生成二维码位图
     * @param content 二维码内容
     * @param width 图片宽度
     * @param height 图片高度
     * @return 生成的二维码位图，生成失败时为 null
     */
    private fun generateQRCodeBitmap(
        content: String,
        width: Int,
        height: Int,
    ): Bitmap? {
        // Only WriterException is caught; it is logged and null is returned.
        try {
            // 1. 配置二维码生成参数
            val qrCodeWriter = QRCodeWriter()
            val hints = HashMap<EncodeHintType, Any>()
            // UTF-8 is set so non-ASCII content encodes correctly.
            hints[EncodeHintType.CHARACTER_SET] = "utf-8" // 字符编码

            // 2. 生成二维码矩阵
            val bitMatrix = qrCodeWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )

            // 3. 将矩阵转换为Bitmap
            val pixels = IntArray(width * height)
            // Pixels are stored row by row at index y*width+x; with width 420, pixel (5,2) lands
            // at 845.
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // 二维码黑色部分用黑色，其余部分用白色
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            // 4. 创建Bitmap
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because rows are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap

        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
