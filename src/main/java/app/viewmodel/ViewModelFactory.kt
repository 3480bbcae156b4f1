/*
 * Builds view models only through the extras-taking create, by searching the supplied initializer
 * entries for the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    vararg val initializers: InitializerEntry
) : ViewModelProvider.Factory {

    /**
     * The variant without extras always throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last matching initializer wins; non-matching entries keep the current result.
        return initializers.fold(null as ViewModel?) { current, entry ->
            if (entry.modelClass == modelClass)
                // A later match whose initializer returns null or a non-ViewModel replaces an
                // earlier good result with null. For example, entries A giving a model and then A
                // giving a String end in IllegalArgumentException.
                entry.initializer(extras) as? ViewModel else current
        } as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
