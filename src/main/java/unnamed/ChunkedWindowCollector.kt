/*
 * Lazily splits the items of one iterator into lists, using a sequence-builder iterator. When
 * count is below chunkSize, the lists are overlapping windows of chunkSize items kept in a growing
 * ring buffer, and each window is advanced by removeFirst(count). Otherwise they are separate
 * chunks of chunkSize items, with count minus chunkSize items dropped between chunks. A last,
 * shorter list is yielded when items are left over.
 */
package unnamed

import java.util.Arrays

class ChunkedWindowCollector(
    private val chunkSize: Int,
    private val count: Int,
    private val sourceIterator: Iterator<Any?>
) {

    fun windows(): Iterator<List<Any?>> = iterator {
        // 1. 初始化
        val initialListSize = if (chunkSize > 1024) 1024 else chunkSize
        val skipCount = count - chunkSize

        // 2. 检查是否需要滚动缓冲区
        if (skipCount < 0) {
            // 滚动缓冲区模式
            var ring = RingBuffer(0, arrayOfNulls<Any?>(initialListSize))
            for (item in sourceIterator) {
                val capacity = ring.capacity
                val buf = ring.buffer
                if (ring.size == capacity) {
                    throw IllegalStateException("ring buffer is full")
                }
                buf[(ring.startIndex + ring.filledSize) % capacity] = item
                ring.filledSize = ring.filledSize + 1
                if (ring.size == capacity) {
                    if (ring.filledSize < chunkSize) {
                        // 缓冲区已满但还不够一个窗口：按 1.5 倍扩容，最多到 chunkSize
                        var newCapacity = capacity + (capacity shr 1) + 1
                        if (newCapacity > chunkSize) {
                            newCapacity = chunkSize
                        }
                        val grown = if (ring.startIndex == 0) {
                            Arrays.copyOf(buf, newCapacity)
                        } else {
                            ring.toArray(arrayOfNulls<Any?>(newCapacity))
                        }
                        ring = RingBuffer(ring.filledSize, grown)
                        continue
                    }
                    // ArrayList copies the window, so the removeFirst that follows does not change
                    // the list already handed out.
                    yield(ArrayList(ring))
                    ring.removeFirst(count)
                }
            }

            // 输出剩余的部分窗口
            while (ring.filledSize > count) {
                yield(ArrayList(ring))
                ring.removeFirst(count)
            }
            if (ring.isNotEmpty()) {
                yield(ring)
            }
        } else {
            // 3. 简单分块模式
            var chunkList = ArrayList<Any?>(initialListSize)
            var skip = 0

            for (item in sourceIterator) {
                if (skip > 0) {
                    skip--
                    continue
                }

                // 添加元素到当前块
                chunkList.add(item)

                // 检查块是否已满
                if (chunkList.size == chunkSize) {
                    yield(chunkList)
                    chunkList = ArrayList(chunkSize)
                    skip = skipCount
                }
            }

            // 4. 处理剩余部分
            if (chunkList.isNotEmpty()) {
                yield(chunkList)
            }
        }
    }
}
