package app.util2

import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class TaskRunner {
    private val tasks = LinkedList<Task>()

    private fun log(msg: String) {
        // timing messages are discarded
    }

    class Task(
        val name: String,
        val runnable: Runnable,
        val dependencies: List<String> = emptyList()
    )

    fun addTask(name: String, runnable: Runnable) {
        tasks.add(Task(name, runnable))
    }

    /**
     * Blocks the calling thread until every task finishes, so do not call from the main thread
     * with slow tasks.
     */
    fun runAll() {
        if (tasks.isEmpty()) {
            return
        }
        val countDownLatch = CountDownLatch(tasks.size)
        // The pool is capped at the task count and at twice the core count, and is never below one
        // thread.
        val executorService = Executors.newFixedThreadPool(
            minOf(tasks.size, Runtime.getRuntime().availableProcessors() * 2).coerceAtLeast(1)
        )
        // Dependencies are ignored; tasks may run in any order.
        tasks.forEach { task ->
            executorService.execute {
                val startTimestamp = System.currentTimeMillis()
                try {
                    task.runnable.run()
                } finally {
                    // Counting down in finally keeps await from hanging when a task throws.
                    countDownLatch.countDown()
                    log("task ${task.name} consumed ${System.currentTimeMillis() - startTimestamp} ms")
                }
            }
        }
        countDownLatch.await()
        executorService.shutdown()
        // Clearing allows the runner to be reused for a new batch.
        tasks.clear()
    }
}
