package unnamed

object NumberChecks {
    /** JSON has no NaN or infinity: such a value throws IllegalArgumentException. */
    @JvmStatic
    fun checkFinite(value: Double) {
        require(!value.isNaN() && !value.isInfinite()) { "$value is not a valid JSON number" }
    }
}
