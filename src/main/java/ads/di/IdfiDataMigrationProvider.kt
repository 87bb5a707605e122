/*
 * Koin definition that calls KoinModule.idfiDataMigration to produce a DataMigration for
 * PrivacyFsmState, given one dependency resolved by type.
 */
package ads.di

import androidx.datastore.core.DataMigration

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import model.PrivacyFsmState

/**
 * The migration logic lives in KoinModule, and this class only supplies the resolved argument.
 */
internal class IdfiDataMigrationProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataMigration<PrivacyFsmState>> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DataMigration<PrivacyFsmState> =
        module.idfiDataMigration(
            scope.get()
        )
}
