package ads.di

import com.unity3d.services.core.di.KoinModule

import pa.ParametersHolder
import sa.Scope
import v9.CoroutineDispatcher

/**
 * Nothing is read from the scope; the dispatcher comes from the module's ioDispatcher factory.
 */
internal class IoDispatcherProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher =
        module.ioDispatcher()
}
