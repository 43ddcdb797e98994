package app.runtime

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one at a time, in order, on the backing executor. */
class SerialExecutor(private val backing: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    /** Queues the task; it starts at once when nothing else is running. */
    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(TaskRunner(this, 0, command))
        if (active == null) {
            scheduleNext()
        }
    }

    /** Hands the next queued task, if any, to the backing executor. */
    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { backing.execute(it) }
    }
}
