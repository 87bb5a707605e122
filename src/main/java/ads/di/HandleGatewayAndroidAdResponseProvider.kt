/*
 * Koin definition that wires HandleGatewayAndroidAdResponse from fourteen dependencies: thirteen
 * are resolved by type and the fourth comes from the "default_dispatcher" named definition.
 */
package ads.di

import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object HandleGatewayAndroidAdResponseProvider : Function2<Scope, ParametersHolder, HandleGatewayAndroidAdResponse> {
    /**
     * Every unqualified type needs a definition reachable from the scope, or Koin throws when this
     * provider runs. The qualified lookup must stay in fourth position to line up with the
     * constructor.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): HandleGatewayAndroidAdResponse =
        HandleGatewayAndroidAdResponse(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(qualifier = StringQualifier("default_dispatcher")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
