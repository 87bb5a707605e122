package ads.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

import pa.ParametersHolder
import sa.Scope

/**
 * No dependencies are resolved; the handler is constructed directly on each invocation.
 */
internal object HandleInvocationsFromAdViewerProvider : Function2<Scope, ParametersHolder, HandleInvocationsFromAdViewer> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): HandleInvocationsFromAdViewer =
        HandleInvocationsFromAdViewer()
}
