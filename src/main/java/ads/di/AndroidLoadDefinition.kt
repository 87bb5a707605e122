/*
 * Builds the AndroidLoad use case for Koin, pulling each of its dependencies from the scope by
 * type, except two that are picked by name.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidLoad

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

internal object AndroidLoadDefinition : Function2<Scope, ParametersHolder, AndroidLoad> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidLoad {
    // The dispatcher and the request policy use string qualifiers, so Koin returns the definitions
    // registered as default_dispatcher and ad_req.
    return AndroidLoad(
      defaultDispatcher = scope.get(StringQualifier("default_dispatcher")),
      getAdRequestUseCase = scope.get(),
      getAdPlayerConfigRequestUseCase = scope.get(),
      getRequestPolicy = scope.get(StringQualifier("ad_req")),
      handleGatewayAdResponse = scope.get(),
      sessionRepository = scope.get(),
      gatewayClient = scope.get(),
      adRepository = scope.get(),
    )
  }
}
