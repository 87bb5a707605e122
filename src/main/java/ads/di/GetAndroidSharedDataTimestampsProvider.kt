/*
 * Koin definition that creates GetAndroidSharedDataTimestamps with its no-argument constructor and
 * needs nothing from the scope.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidSharedDataTimestampsProvider : Function2<Scope, ParametersHolder, GetAndroidSharedDataTimestamps> {
    /**
     * Each invocation returns a fresh object, and whether it is shared depends on how this
     * provider is registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidSharedDataTimestamps =
        GetAndroidSharedDataTimestamps()
}
