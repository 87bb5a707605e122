/*
 * A Koin definition that hands CoroutineScope creation to KoinModule.loadCoroutineScope, feeding
 * it three dependencies taken from the scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.StringQualifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CoroutineScopeDefinition(private val module: KoinModule) : Function2<Scope,ParametersHolder,CoroutineScope>, Lambda<CoroutineScope>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        // The SDK dispatchers are looked up unqualified, and the parent CoroutineScope and Job
        // under the sdk and public_job qualifiers. The argument order must match
        // loadCoroutineScope's parameters.
        return module.loadCoroutineScope(scope.get(ISDKDispatchers::class, null, null), scope.get(CoroutineScope::class, StringQualifier("sdk"), null), scope.get(Job::class, StringQualifier("public_job"), null)
        );
    }
}
