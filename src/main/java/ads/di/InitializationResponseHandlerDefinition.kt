/*
 * A Koin definition that assembles HandleAndroidGatewayInitializationResponse from the scope. Its
 * inputs are a transaction event manager, the trigger for the initialization-completed request,
 * the session repository and a coroutine scope.
 */
package ads.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.StringQualifier

import kotlinx.coroutines.CoroutineScope

internal object InitializationResponseHandlerDefinition : Function2<Scope,ParametersHolder,HandleAndroidGatewayInitializationResponse>, Lambda<HandleAndroidGatewayInitializationResponse>(2) {
    /**
     * Every lookup runs each time invoke is called. Whether a new handler is built per request
     * depends on how this definition is registered as single or factory, which is decided where
     * the module declares it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HandleAndroidGatewayInitializationResponse {
        // Four dependencies in constructor order. Only the scope is qualified, under init_scope,
        // so the qualifier must match.
        return HandleAndroidGatewayInitializationResponse(scope.get(TransactionEventManager::class, null, null),
            scope.get(TriggerInitializationCompletedRequest::class, null, null), scope.get(SessionRepository::class, null, null), scope.get(CoroutineScope::class, StringQualifier("init_scope"), null));
    }
}
