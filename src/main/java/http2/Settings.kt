/*
 * Holds up to `COUNT` integer settings indexed by identifier, with a bitmask in `flags` recording
 * which identifiers have been assigned. Unassigned slots read through the typed getters fall back
 * to per-setting defaults.
 */
package http2

/**
 * http/2 设置，可以应用于整个连接或单个流。
 *
 *设置传达了配置信息，应该由接收端维护。如通过设置修改头压缩表的大小。
 */
class Settings {
    private var flags: Int = 0
    private val values = IntArray(COUNT)

    /** 通过[id]查询参数是否设置。  */
    fun isSet(id: Int): Boolean {
        // `set(5, 16384)` sets bit 32 (1 shl 5), so `isSet(5)` becomes true.
        return flags and (1 shl id) != 0
    }

    /** 按[id]查询参数(标识符)值。  */
    operator fun get(id: Int): Int = values[id]

    /**
     * 返回设置的数量。
     */
    fun size(): Int = Integer.bitCount(flags)

    /**
     * 通过[id]向参数的字段位值[value]设置参数值。
     */
    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0..9 are silently ignored, while `get` with such an id throws
        // `ArrayIndexOutOfBoundsException`.
        return if (id in 0 until values.size) {
            flags = flags or (1 shl id)
            values[id] = value
            this
        } else {
            this
        }
    }

    /**
     * 从[other]复制所有已设置的值。
     */
    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            // Only ids set in `other` overwrite this instance. Ids unset there keep their current
            // values here.
            if (other.isSet(i)) set(i, other[i])
        }
    }

    /** 未设置时返回 -1。 */
    fun getHeaderTableSize(): Int = if (isSet(HEADER_TABLE_SIZE)) values[HEADER_TABLE_SIZE] else -1

    /**
     * Unset means no limit, reported as `Int.MAX_VALUE`.
     */
    fun getMaxConcurrentStreams(): Int = if (isSet(MAX_CONCURRENT_STREAMS)) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int = if (isSet(MAX_FRAME_SIZE)) values[MAX_FRAME_SIZE] else defaultValue

    fun getInitialWindowSize(): Int = if (isSet(INITIAL_WINDOW_SIZE)) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

    companion object {
        /** 未设置时的初始窗口大小。  */
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535

        /** 表示发送者允许的传入流的最大数量。  */
        const val MAX_CONCURRENT_STREAMS = 4

        /** 表示发送方的最大窗口大小。  */
        const val INITIAL_WINDOW_SIZE = 7

        /** 表示发送者允许的最大frame大小。  */
        const val MAX_FRAME_SIZE = 5

        /** 表示发送方允许的最大压缩头的字节数。  */
        const val HEADER_TABLE_SIZE = 1

        /** 设置项的总数。  */
        const val COUNT = 10
    }
}
