package dialog

/** The action a CommonDialog hands to its buttons. */
interface DialogAction
