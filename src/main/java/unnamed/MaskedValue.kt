package unnamed

/**
 * Defines desired bitmask [mask] and integer [value].
 */
public interface MaskedValue {
    public val mask: Int

    public val value: Int
}
