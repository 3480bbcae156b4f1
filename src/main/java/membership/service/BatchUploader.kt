/*
 * Uploads the given files concurrently as multipart parts and turns each returned location into a
 * file_url and file_name map. It then serializes that list to JSON and sends it with the form
 * fields through submitForm. The results keep the order of filePaths because the deferreds are
 * read back in the order they were started. With null filePaths nothing is uploaded and the
 * payload is null.
 */
package membership.service

import app.membership.client.MembershipClient
import com.ellerix.membership.api.MembershipRemoteDataSource
import com.alibaba.fastjson.JSON
import com.meltevel.android.httpclient.adapter.API
import com.google.android.gms.internal.play_billing.e0_2
import launcher.CoroutineLauncher
import errors.EmptyLocationException
import http.FileRequestBody
import util.CoroutineUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

internal class BatchUploader(
    client: MembershipClient,
) {
    private val api: MembershipRemoteDataSource = client.remoteSource.value
    private val clientId: String = client.appId

    suspend fun submitBatch(
        email: String,
        account: String,
        content: String,
        filePaths: List<String>?,
        appName: String,
        randstr: String
    ): API<*> {

        // Upload every file in parallel (up to 3 attempts each), then collect the results
        val uploadedFiles = CoroutineUtils.withScope { scope ->
            filePaths?.map { path ->
                CoroutineLauncher.async(scope) {
                    e0_2.l(3) {
                        val f = File(path)
                        val fileName = f.name

                        val mediaType = "multipart/form-data".toMediaType()
                        // The form field is named file and carries the file's own name.
                        val part = MultipartBody.Part.createFormData("file", fileName, FileRequestBody(f, mediaType))
                        val signPart = MultipartBody.Part.createFormData("sign", "UPLOAD_SIGN_PLACEHOLDER")

                        val uploadRsp = api.uploadFile(part, signPart)
                        val location = uploadRsp.data?.location

                        // A missing location and an empty one both count as failure.
                        if (location.isNullOrEmpty()) {
                            throw EmptyLocationException
                        }
                        mapOf(
                            "file_url" to location,
                            "file_name" to f.name
                        )
                    }
                }
            }
        }?.map { it.getCompleted() }

        // This shadows the field for this call only; an appId of 42 becomes p42.
        val clientId = "p${this.clientId}"
        // An empty filePaths list gives the JSON text [] rather than null.
        val payload = uploadedFiles?.let { JSON.toJSONString(it) }

        return api.submitForm(clientId, email, account, content, payload, appName, randstr)
    }
}
