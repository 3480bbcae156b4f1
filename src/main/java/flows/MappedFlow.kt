package flows

import androidx.datastore.preferences.core.Preferences
import app.billing.toUserBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user stored in the membership preferences (kind 2 reads the user). */
fun MappedFlow(flow: Flow<Preferences>, kind: Int): Flow<UserBean?> = flow.map { it.toUserBean() }
