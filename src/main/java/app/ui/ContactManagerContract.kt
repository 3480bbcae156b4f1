package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ellerix.dback.DeleteContactActivity
import com.ellerix.dback.IncompleteActivity

/** The contact manager's two child screens: 1 opens DeleteContact, 2 Incomplete; the result is their result code. */
class ContactManagerContract(private val screen: Int) : ActivityResultContract<Int, Int?>() {
    override fun createIntent(context: Context, input: Int) =
        Intent(context, if (screen == 1) DeleteContactActivity::class.java else IncompleteActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Int? = resultCode
}
