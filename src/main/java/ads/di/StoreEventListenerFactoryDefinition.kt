/*
 * A Koin definition that builds a StoreEventListenerFactory on the unqualified
 * StoreWebViewEventSender from the scope, ignoring the parameters passed to invoke.
 */
package ads.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object StoreEventListenerFactoryDefinition : Function2<Scope,ParametersHolder,StoreEventListenerFactory>, Lambda<StoreEventListenerFactory>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreEventListenerFactory {
        return StoreEventListenerFactory(scope.get(StoreWebViewEventSender::class, null, null));
    }
}
