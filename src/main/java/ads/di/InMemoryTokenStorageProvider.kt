/*
 * Koin definition that creates an InMemoryTokenStorage with its no-argument constructor.
 */
package ads.di

import com.unity3d.services.ads.token.InMemoryTokenStorage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InMemoryTokenStorageProvider : Function2<Scope, ParametersHolder, InMemoryTokenStorage> {
    /**
     * The fully qualified name points to the same class that the import already brings in.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): InMemoryTokenStorage =
        com.unity3d.services.ads.token.InMemoryTokenStorage()
}
