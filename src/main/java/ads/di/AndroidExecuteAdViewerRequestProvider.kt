/*
 * Koin definition that builds an AndroidExecuteAdViewerRequest from the "io_dispatcher" named
 * dependency and one more dependency found by type alone.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidExecuteAdViewerRequestProvider : Function2<Scope, ParametersHolder, AndroidExecuteAdViewerRequest> {
    /**
     * The unqualified get() takes its type from the second constructor parameter, and Koin throws
     * if nothing matching is registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AndroidExecuteAdViewerRequest =
        AndroidExecuteAdViewerRequest(
            scope.get(qualifier = StringQualifier("io_dispatcher")),
            scope.get()
        )
}
