package app.ui

import com.ellerix.dback.ServiceGuideActivity

/** Holds the guide screen for the page buttons (ActionClickListener type 0). */
class GuidePageClickListener(val activity: ServiceGuideActivity)
