package unnamed

import android.view.View
import android.widget.TextView
import java.net.URLEncoder

/** Sets [action] as the click listener; a null view is left alone. */
fun View?.onClick(action: (View) -> Unit) {
    this?.setOnClickListener(action)
}

fun View?.setClickListener(action: (View) -> Unit) = onClick(action)

/** The text as a String, trimmed. */
fun TextView.textString(): String = AppUtils.getTrimmedText(this)

fun TextView.isTextEmpty(): Boolean = textString().isEmpty()

/** Runs [block] with this as its receiver. */
inline fun <T> T.runAction(block: T.() -> Unit) = block()

/** URL-encodes this text for use as a query value. */
fun String.toQueryValue(): String = URLEncoder.encode(this, "UTF-8")

/** This many dp in pixels of the system display. */
val Float.dp: Int
    get() = DensityUtils.dpToPx(this)
