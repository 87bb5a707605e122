/*
 * Produces the updateTrackingToken exposed function for Koin, passing it a single dependency
 * resolved by type from the scope; the parameters are unused.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.updateTrackingToken

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackingTokenDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
    return updateTrackingToken(scope.get())
  }
}
