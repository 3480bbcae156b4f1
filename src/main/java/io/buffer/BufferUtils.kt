package io.buffer

import okio.Buffer
import okio.Options
import okio.Segment

internal object BufferUtils {
    /** Lowercase hexadecimal digits as UTF-8 bytes. */
    val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /** Reads the line that ends at `newline` from `buffer` and consumes its line terminator. */
    fun readUtf8Line(buffer: Buffer, newline: Long): String {
        val result: String
        // `newline` is the index of the `'\n'`; the check `> 0` keeps index -1 from being read.
        // For "ab\r\n" with newline 3, this returns "ab" and skips 2 bytes.
        if (newline > 0 && buffer[newline - 1] == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            result = buffer.readString(newline - 1, Charsets.UTF_8)
            buffer.skip(2)
        } else {
            // Read everything until '\n', then skip the '\n'.
            result = buffer.readString(newline, Charsets.UTF_8)
            buffer.skip(1)
        }
        return result
    }

    /**
     * Returns the index of the entry of `options` that is a prefix of `buffer`, or -1 if there is
     * none. Returns -2 instead when `selectTruncated` is set and `buffer` ends before the
     * selection is decided.
     */
    fun select(buffer: Buffer, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer matches nothing. With `selectTruncated`, more data could still match an
        // option.
        val s = buffer.head ?: return if (selectTruncated) -2 else -1

        var data = s.data
        var pos = s.pos
        var limit = s.limit

        val trie = options.trie
        var segment: Segment? = s
        var triePos = 0

        var result = -1

        navigate@ while (true) {
            // Each node starts with a length and the option selected if matching stops here, or
            // -1. A negative length means a run of that many bytes; a non-negative one means that
            // many branches.
            val postfixLen = trie[triePos++]
            val selectChoice = trie[triePos++]
            // Keeps the latest option passed, which is the one returned on a later mismatch.
            if (selectChoice != -1) result = selectChoice

            if (segment == null) break

            var next = 0
            if (postfixLen < 0) {
                // Compare a run of bytes; every one of them must match.
                val rangeLimit = triePos + (postfixLen * -1)
                while (true) {
                    val b = data[pos++].toInt() and 0xff
                    val match = b == trie[triePos++]
                    if (!match) return result
                    val rangeFinished = triePos == rangeLimit

                    // Segments form a circular list, so coming back to the head means the buffer
                    // is exhausted.
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === s) {
                            // The buffer ends inside the run.
                            if (!rangeFinished) break@navigate
                            segment = null
                        }
                    }

                    if (rangeFinished) {
                        next = trie[triePos] // index of the next node
                        break
                    }
                }
            } else {
                // Pick the branch that matches the next byte.
                val b = data[pos++].toInt() and 0xff
                // A branch node lists `postfixLen` candidate bytes followed by one next value per
                // byte. With 2 branches at 2 and 3, their next values are at 4 and 5.
                val searchLimit = triePos + postfixLen

                while (true) {
                    if (triePos == searchLimit) return result // no branch matches
                    if (b == trie[triePos]) break
                    triePos++
                }

                next = trie[triePos + postfixLen] // index of the next node
                if (pos == limit) {
                    segment = segment.next!!
                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === s) segment = null
                }
            }
            // A non-negative value is the index of the chosen option. A negative one is minus the
            // position of the next node.
            if (next >= 0) return next
            triePos = -next // update position after match
        }

        // Input ran out before a decision, so the caller must read more bytes and retry.
        if (selectTruncated) return -2
        return result
    }
}
