/*
 * Koin definition that builds the download ExposedFunction from two dependencies, each resolved by
 * the type of the matching download parameter.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.download

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadExposedFunctionProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction =
        download(
            scope.get(),
            scope.get()
        )
}
