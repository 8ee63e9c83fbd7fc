/*
 * Declares only abstract Int getters, with no values and no logic: an implementing object supplies
 * each index, and code reading a TypedArray passes such an index to its getters to fetch that
 * attribute.
 */
package unnamed

/**
 * Styleable indexes of the ShapeImageView attributes, one property per attribute.
 */
interface ShapeAttributes {
    val shape: Int
    val defaultValue: Int
    val unsetValue: Int
    val gradientType: Int
    val innerRadiusRatio: Int
    val thicknessRatio: Int
    val innerRadius: Int
    val thickness: Int
    val centerY: Int
    val centerX: Int
    val useLevel: Int
    val angle: Int
    val gradientRadius: Int
    val startColor: Int
    val endColor: Int
    val centerColor: Int
    val width: Int
    val height: Int
    /**
     * The corner members sit beside radius; which one wins when both are set is up to the code
     * reading the attributes, not this interface.
     */
    val radius: Int
    val topLeftRadius: Int
    val topRightRadius: Int
    val bottomLeftRadius: Int
    val bottomRightRadius: Int
    val solidColor: Int
    val solidPressedColor: Int
    val solidSelectedColor: Int
    val solidDisabledColor: Int
    val solidFocusedColor: Int
    val strokeWidth: Int
    val dashWidth: Int
    val dashGap: Int
    val strokeColor: Int
    val strokePressedColor: Int
    val strokeSelectedColor: Int
    val strokeDisabledColor: Int
    val strokeFocusedColor: Int
    val strokeStartColor: Int
    val strokeCenterColor: Int
    val strokeEndColor: Int
    val shadowSize: Int
    val shadowColor: Int
    val shadowOffsetX: Int
    val shadowOffsetY: Int
    val lineGravity: Int
}
