package account

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The account singleton under the names the screens use, and the form helpers of uploads. */
object AppConfigHolder {
    fun getInstance(): AccountManager = AccountManager.instance()
    fun instance(): AccountManager = AccountManager.instance()
    fun getAccountManager(): AccountManager = AccountManager.instance()

    fun mediaType(value: String): MediaType = value.toMediaType()

    fun formPart(name: String, filename: String, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, filename, body)

    fun formField(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
}
