/*
 * Pairs a model class with the function that builds it from creation extras.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class InitializerEntry(
    clazz: Class<*>,
    val initializer: (CreationExtras) -> Any?
) {
    val modelClass: Class<*> = clazz
}
