/*
 * Builds the privacy update request sender for Koin from a request builder, the request policy
 * named other_req and the gateway client.
 */
package ads.di

import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

internal object SendPrivacyUpdateRequestDefinition :
  Function2<Scope, ParametersHolder, SendPrivacyUpdateRequest> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SendPrivacyUpdateRequest {
    // The policy here is other_req, while AndroidLoadDefinition resolves ad_req for the same
    // parameter name.
    return SendPrivacyUpdateRequest(
      getPrivacyUpdateRequest = scope.get(),
      getRequestPolicy = scope.get(StringQualifier("other_req")),
      gatewayClient = scope.get()
    )
  }
}
