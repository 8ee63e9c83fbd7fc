/*
 * Subclasses map nullable values; toString gives class name plus identity hex.
 */
package unnamed

abstract class Transformer<T : Any?> {
    abstract fun transform(input: T?): T?
    final override fun toString(): String {
        return javaClass.simpleName + '@' + IdentityUtils.identityHex(this)
    }
}
