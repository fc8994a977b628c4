package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** 通过stream发送到或来自对等点的异常。  */
class StreamResetException(
    @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
