package viewmodel

import androidx.lifecycle.ViewModel

/** The profile screen's scope for its member refresh. */
class MineViewModel : ViewModel()
