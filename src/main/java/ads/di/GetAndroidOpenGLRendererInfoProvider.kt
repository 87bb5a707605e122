/*
 * Koin definition that builds GetAndroidOpenGLRendererInfo around a single dependency resolved by
 * its parameter type.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidOpenGLRendererInfoProvider : Function2<Scope, ParametersHolder, GetAndroidOpenGLRendererInfo> {
    /**
     * Koin works out the requested type from the constructor parameter.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidOpenGLRendererInfo =
        GetAndroidOpenGLRendererInfo(
            scope.get()
        )
}
