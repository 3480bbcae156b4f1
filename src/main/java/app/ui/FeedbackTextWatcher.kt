package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.ellerix.dback.FeedbackActivity

/** Field 0 email, 1 question: typing in either re-checks whether the form may be submitted. */
class FeedbackTextWatcher(private val activity: FeedbackActivity, field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.binding.tvSubmit.isEnabled = activity.isFormValid()
    }
}
