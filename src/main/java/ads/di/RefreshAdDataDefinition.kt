/*
 * Produces the refreshAdData exposed function for Koin, filling both of its arguments from the
 * scope by type, in parameter order.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.refreshAdData

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshAdDataDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
    return refreshAdData(scope.get(), scope.get())
  }
}
