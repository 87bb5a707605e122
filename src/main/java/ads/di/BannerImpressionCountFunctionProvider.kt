/*
 * Koin definition that produces an ExposedFunction by calling incrementBannerImpressionCount with
 * one dependency resolved by type.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerImpressionCountFunctionProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * The requested type comes from incrementBannerImpressionCount's parameter, and its result is
     * returned unchanged.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction =
        incrementBannerImpressionCount(
            scope.get()
        )
}
