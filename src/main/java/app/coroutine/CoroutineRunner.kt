/*
 * Runs a two-argument block as a small state machine: the first resume rethrows any failure and
 * calls the block with the receiver and this continuation. The second resume rethrows a failure or
 * returns the resumed value, and any later resume throws.
 */
package app.coroutine

import app.continuation.ContinuationBase
import app.support.SupportUtils
import kotlin.coroutines.Continuation

class CoroutineRunner(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
    block: Function2<Any?, Continuation<Any?>, Any?>
) : ContinuationBase(completion) {

    /**
     * 0 before the block starts, 1 while its result is pending, 2 once completed.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    val block: Function2<Any?, Continuation<Any?>, Any?> = block

    @JvmField
    val receiver: Any? = receiver

    override fun invokeSuspend(value: Any?): Any? {
        return when (state) {
            0 -> {
                this.state = 1
                SupportUtils.throwOnFailure(value)
                block(receiver, this)
            }
            1 -> {
                this.state = 2
                SupportUtils.throwOnFailure(value)
                value
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
