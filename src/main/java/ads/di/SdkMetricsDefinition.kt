/*
 * Returns KoinModule.sdkMetrics() as the SDKMetricsSender definition, so neither the scope nor the
 * parameters holder is used to build it.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SdkMetricsDefinition(
  private val koinModule: KoinModule
) : Function2<Scope, ParametersHolder, SDKMetricsSender> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SDKMetricsSender {
    return koinModule.sdkMetrics()
  }
}
