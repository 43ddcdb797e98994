/*
 * Adapts a state-machine style invokeSuspend to the Continuation interface and takes its coroutine
 * context from completion. Each resume either finishes the step into completion or stops, because
 * the step has suspended again.
 */
package app.continuation

import app.support.SupportUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation whose every resume runs [invokeSuspend] with the resumed value (a failure as a
 * failed Result value) and hands what it returns, or throws, on to [completion], unless it
 * returned COROUTINE_SUSPENDED.
 */
abstract class ContinuationBase(private val completion: Continuation<Any?>) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion.context

    abstract fun invokeSuspend(value: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed result reaches invokeSuspend as SupportUtils.failure of its exception, so
            // invokeSuspend must look for that value itself.
            val value = invokeSuspend(result.getOrElse { SupportUtils.failure(it) })
            // An identity check against the suspension marker: this object will be resumed again
            // later, so completion must not be called now.
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            // Any exception thrown by invokeSuspend reaches completion as a failed Result instead
            // of escaping resumeWith.
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}
