/*
 * Builds a GetAndroidClientInfo for Koin by resolving its session and mediation repositories by
 * type from the given scope, and ignores the parameters holder.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidClientInfo

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidClientInfoDefinition : Function2<Scope, ParametersHolder, GetAndroidClientInfo> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidClientInfo {
    return GetAndroidClientInfo(
      sessionRepository = scope.get(),
      mediationRepository = scope.get(),
    )
  }
}
