package unnamed

/**
 * Builds storage keys from their parts, joined by '_': make("use_amount", "chat_send_message")
 * gives "use_amount_chat_send_message".
 */
object KeyBuilder {
    fun make(vararg parts: String): String = parts.joinToString("_")
}
