/*
 * Shows a titled dialog with negative and positive buttons and an optional description, all taken
 * from constructor values and bound in onCreate. Taps on the negative button, positive button and
 * title are sent to DialogClickListener with codes 0, 1 and 2. That listener reads action and
 * cancelAction back from this dialog. The title is parsed as HTML only when it contains a closing
 * font tag.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import app.util.HtmlTextUtil
import com.ellerix.dback.R
import com.ellerix.dback.databinding.DialogCommonBinding

@Suppress("DEPRECATION")
class CommonDialog(
    context: Context,
    val title: String,
    val negativeStr: String,
    val positiveStr: String,
    val action: DialogAction? = null,
    val showPositiveButton: Boolean? = true,
    val description: String? = null
) : Dialog(context, R.style.NormalDialogStyle) {
    lateinit var binding: DialogCommonBinding
    /**
     * Runs when the title is tapped (code 2). It defaults to a callback that does nothing, so
     * assign it before the dialog can be tapped.
     */
    var cancelAction: (() -> Unit) = NoOpCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        // Back press still cancels the dialog; touches outside it do not.
        setCanceledOnTouchOutside(false)
        // Only titles containing "</font>" are parsed as HTML; any other markup is shown as
        // literal text.
        if (title.contains("</font>")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvTitle.text = HtmlTextUtil.fromHtml(title)
            } else {
                binding.tvTitle.text = Html.fromHtml(title)
            }
        } else {
            binding.tvTitle.text = title
        }
        binding.tvNegative.text = negativeStr
        binding.tvPositive.text = positiveStr
        // A null flag leaves the layout's own visibility; false removes the button with GONE.
        showPositiveButton?.let { binding.tvPositive.visibility = if (it) View.VISIBLE else View.GONE }
        // isEmpty treats null and "" alike, so both hide the description view.
        if (!TextUtils.isEmpty(description)) {
            binding.tvDesc.text = description
            binding.tvDesc.visibility = View.VISIBLE
        } else {
            binding.tvDesc.visibility = View.GONE
        }
        // These codes must stay in step with the when branches in DialogClickListener.
        binding.tvNegative.setOnClickListener(DialogClickListener(this, 0))
        binding.tvPositive.setOnClickListener(DialogClickListener(this, 1))
        binding.tvTitle.setOnClickListener(DialogClickListener(this, 2))
    }

}
