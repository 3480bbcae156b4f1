/*
 * Reads a response body as text and returns it parsed into a JSONObject when type is 5, or as a
 * plain string otherwise.
 */
package app.convert

import app.coroutine.BodyConverter
import okhttp3.ResponseBody
import org.json.JSONObject

class MultiConverter(@JvmField val type: Int) :
    BodyConverter {

    override fun convert(o: ResponseBody): Any? {
        when (type) {
            5 -> {
                val json = o.string()
                return JSONObject(json)
            }
            else -> {
                return o.string()
            }
        }
    }

}
