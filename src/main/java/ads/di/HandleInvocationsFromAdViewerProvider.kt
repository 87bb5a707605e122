/*
 * Koin definition that creates HandleInvocationsFromAdViewer through its no-argument constructor
 * without using the scope.
 */
package ads.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleInvocationsFromAdViewerProvider : Function2<Scope, ParametersHolder, HandleInvocationsFromAdViewer> {
    /**
     * Each call produces a new instance, and any reuse is decided by the registration.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): HandleInvocationsFromAdViewer =
        HandleInvocationsFromAdViewer()
}
