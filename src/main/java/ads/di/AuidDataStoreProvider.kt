/*
 * Koin definition that hands creation of the ByteStringDataSource to KoinModule.auidDataStore,
 * passing it the dependency named "auid.pb".
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Holds the KoinModule so the building logic stays in that module, while this class only resolves
 * the argument.
 */
internal class AuidDataStoreProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource =
        module.auidDataStore(
            scope.get(qualifier = StringQualifier("auid.pb"))
        )
}
