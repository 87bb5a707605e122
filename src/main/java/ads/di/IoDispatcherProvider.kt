/*
 * Koin definition that returns the CoroutineDispatcher supplied by KoinModule.ioDispatcher without
 * resolving anything from the scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineDispatcher

internal class IoDispatcherProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
    /**
     * Whatever ioDispatcher returns is passed through unchanged.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher =
        module.ioDispatcher()
}
