package app.coroutine

import okhttp3.ResponseBody
import retrofit2.Converter

/** A converter of response bodies. */
typealias BodyConverter = Converter<ResponseBody, Any?>
