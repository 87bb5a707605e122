/*
 * Koin definition for a DataStore of PrivacyFsmState built by KoinModule.glInfoDataStore from
 * three dependencies: one resolved by type, the "io_dispatcher" named definition and the "glinfo"
 * named definition.
 */
package ads.di

import androidx.datastore.core.DataStore

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import model.PrivacyFsmState

internal class GlInfoDataStoreProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataStore<PrivacyFsmState>> {
    /**
     * The arguments are positional and must match glInfoDataStore's parameter order.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<PrivacyFsmState> =
        module.glInfoDataStore(
            scope.get(),
            scope.get(qualifier = StringQualifier("io_dispatcher")),
            scope.get(qualifier = StringQualifier("glinfo"))
        )
}
