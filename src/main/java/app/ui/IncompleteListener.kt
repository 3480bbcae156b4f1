package app.ui

import com.ellerix.dback.IncompleteActivity

/** The incomplete-contacts screen as its list rows reach it. */
class IncompleteListener(val activity: IncompleteActivity)
