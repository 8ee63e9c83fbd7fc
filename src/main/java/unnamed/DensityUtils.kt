package unnamed

import android.content.res.Resources

object DensityUtils {
    /** Pixels of [dp] on the system display, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
