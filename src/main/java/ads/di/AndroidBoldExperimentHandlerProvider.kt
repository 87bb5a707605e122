/*
 * Koin definition that builds an AndroidBoldExperimentHandler from two named dependencies in the
 * resolving scope: the one qualified "gateway_cache.pb" and the one qualified "io_dispatcher".
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidBoldExperimentHandlerProvider : Function2<Scope, ParametersHolder, AndroidBoldExperimentHandler> {
    /**
     * The arguments are positional, so they must stay in the constructor's parameter order.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AndroidBoldExperimentHandler =
        AndroidBoldExperimentHandler(
            scope.get(qualifier = StringQualifier("gateway_cache.pb")),
            scope.get(qualifier = StringQualifier("io_dispatcher"))
        )
}
