package purchase

import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.widget.LoadingDialog

/**
 * A screen's loading dialog, made on first show. The two constructor arguments are not read.
 */
class LoadingDialogHolder(unused: Int = 0, defaults: Int = 0) {
    private var dialog: LoadingDialog? = null

    fun show(activity: BaseActivity<*>) {
        val d = dialog ?: LoadingDialog(activity).also { dialog = it }
        if (!d.isShowing && !activity.isFinishing) d.show()
    }

    fun hide(activity: BaseActivity<*>) {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismiss(activity: BaseActivity<*>) = hide(activity)
}
