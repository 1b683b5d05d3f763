package unnamed

/** Suspending block whose body always fails. */
class EmptyContinuation {
    /**
     * Every call throws NullPointerException and never returns normally.
     */
    suspend fun doResume(): Unit = throw NullPointerException()
}
