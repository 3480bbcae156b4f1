/*
 * Empty callback used as CommonDialog's default cancelAction, so invoking it does nothing.
 */
package dialog

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
