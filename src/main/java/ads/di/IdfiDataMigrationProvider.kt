package ads.di

import b0.DataMigration

import com.unity3d.services.core.di.KoinModule

import pa.ParametersHolder
import sa.Scope
import unnamed.PrivacyFsmState

/**
 * Delegates creating the migration to the module and passes one dependency resolved by type.
 */
internal class IdfiDataMigrationProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataMigration<PrivacyFsmState>> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DataMigration<PrivacyFsmState> =
        module.idfiDataMigration(
            scope.get()
        )
}
