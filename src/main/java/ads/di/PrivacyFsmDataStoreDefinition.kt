/*
 * A Koin definition that gets the DataStore of PrivacyFsmState from
 * KoinModule.privacyFsmDataStore. It passes the Context and the dispatcher bound under
 * io_dispatcher.
 */
package ads.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.services.core.di.KoinModule

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.StringQualifier

import model.PrivacyFsmState

import kotlinx.coroutines.CoroutineDispatcher

internal class PrivacyFsmDataStoreDefinition(private val module: KoinModule) : Function2<Scope,ParametersHolder,DataStore<PrivacyFsmState>>, Lambda<DataStore<PrivacyFsmState>>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<PrivacyFsmState> {
        // The Context lookup is unqualified, and the dispatcher lookup is qualified. Because the
        // module is held from construction, this definition is a class, unlike the stateless
        // object definitions beside it.
        return module.privacyFsmDataStore(scope.get(Context::class, null, null), scope.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher"), null)
        );
    }
}
