package appinfo

import android.content.Context

object AppInfo {
    /** The installed version's name, null when the package manager has none. */
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
