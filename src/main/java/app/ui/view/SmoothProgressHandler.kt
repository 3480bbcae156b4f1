/*
 * Animates a SmoothProgressBar through messages on the given looper. Message what=0 sets progress
 * to zero and fires onReset. Message what=1 moves progress one step toward targetProgress and
 * re-posts itself every 10 ms until the target or max is reached.
 */
package app.ui.view

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.ellerix.dback.widget.SmoothProgressBar

class SmoothProgressHandler(
    val progressBar: SmoothProgressBar,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when (msg.what) {
            0 -> {
                progressBar.progress = 0
                progressBar.onReset?.invoke(progressBar)
            }
            1 -> {
                val needMore: Boolean
                // Example: with progress 5 and target 7, progress becomes 6 with needMore true, so
                // another message is posted. The next step gives 7 with needMore false, and
                // posting stops.
                if (progressBar.progress < progressBar.targetProgress) {
                    progressBar.progress += 1
                    needMore = progressBar.progress < progressBar.targetProgress
                } else {
                    // Progress already at or past the target snaps to the target, so it can move
                    // down as well as up.
                    progressBar.progress = progressBar.targetProgress
                    needMore = false
                }

                // Reaching max fires onMaxReached and posts nothing more, even when needMore is
                // true.
                if (progressBar.progress >= progressBar.max) {
                    progressBar.onMaxReached?.invoke(progressBar)
                } else if (needMore) {
                    val nextMsg = Message()
                    nextMsg.what = 1
                    sendMessageDelayed(nextMsg, 10L)
                }

            }
        }
    }
}
