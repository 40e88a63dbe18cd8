package support.util

// Builds the underlying sequence lazily and keeps every item it yields,
// so the sequence can be iterated more than once.
private class CachingSequence<out T>(buildSequence: () -> Sequence<T>) : Sequence<T> {
  private val builder: () -> Sequence<T> = buildSequence
  private val buffer = mutableListOf<T>()
  private val lazyIterator = lazy { builder().iterator() }

  private inner class CachingIterator : Iterator<T> {
    private var index = 0
    override fun next(): T {
      if (buffer.size == index) {
        // Pulls from the source only when this iterator has caught up with the buffer, so each
        // item is computed once however many iterators run.
        buffer += lazyIterator.value.next()
      }
      return buffer[index++]
    }

    /**
     * A second iterator replays buffered items first and only then asks the shared source.
     */
    override fun hasNext(): Boolean = index < buffer.size || lazyIterator.value.hasNext()
  }

  override fun iterator(): Iterator<T> = CachingIterator()
}
