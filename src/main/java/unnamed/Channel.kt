package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

/**
 * DEFAULT_BUFFER_SIZE is requested in the range 1 to 2147483646, which fits in an Int.
 */
public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {

    @Suppress("PrivatePropertyName", "PropertyName", "FunctionName")
    public companion object Factory {
        /**
         * Default channel buffer capacity, read from a system property with a fallback of 64.
         */
        public val DEFAULT_BUFFER_SIZE: Int =
            SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L).toInt()
    }
}
