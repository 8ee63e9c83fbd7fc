/*
 * Declares a completion flag and a cause held as a HandlerList.
 */
package unnamed

public interface Outcome {

    public val isCompleted: Boolean

    public val cause: HandlerList

}
