package app.membership.ui

/** The expired group's rows reach the screen's action handler through their parent adapter. */
class BenefitItemListener(@JvmField val parent: BenefitAdapter)
