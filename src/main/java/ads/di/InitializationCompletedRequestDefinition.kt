/*
 * Builds the request sent when initialization completes, resolving its universal request builder
 * and device info repository by type from the scope.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializationCompletedRequestDefinition :
  Function2<Scope, ParametersHolder, GetAndroidInitializationCompletedRequest> {
  /**
   * Both dependencies are looked up each time Koin runs this definition, and the parameters holder
   * is not read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidInitializationCompletedRequest {
    return GetAndroidInitializationCompletedRequest(
      getUniversalRequestForPayLoad = scope.get(),
      deviceInfoRepository = scope.get(),
    )
  }
}
