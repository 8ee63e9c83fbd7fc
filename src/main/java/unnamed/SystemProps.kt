package unnamed

object SystemProps {
    /**
     * The Long value of the system property [name], or [defaultValue] when it is not set. A value
     * that is no number, or lies outside [minValue]..[maxValue], throws IllegalStateException.
     */
    @JvmStatic
    fun systemProp(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val text = System.getProperty(name) ?: return defaultValue
        val value = text.toLongOrNull() ?: error("System property $name is not a number: $text")
        check(value in minValue..maxValue) { "System property $name must be in $minValue..$maxValue: $value" }
        return value
    }
}
