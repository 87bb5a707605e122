/*
 * Builds the privacy FSM state data store by delegating to KoinModule.idfiDataStore, which
 * receives a context, the io dispatcher and two key-value stores resolved by name.
 */
package ads.di

import androidx.datastore.core.DataStore

import com.unity3d.services.core.di.KoinModule

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

import model.PrivacyFsmState

/**
 * Keeps the KoinModule instance because the store comes from its idfiDataStore method rather than
 * from a constructor call.
 */
internal class IdfiDataStoreDefinition(
  private val koinModule: KoinModule
) : Function2<Scope, ParametersHolder, DataStore<PrivacyFsmState>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<PrivacyFsmState> {
    return koinModule.idfiDataStore(
      context = scope.get(),
      ioDispatcher = scope.get(StringQualifier("io_dispatcher")),
      installInfoKeyValueStore = scope.get(StringQualifier("unityads-installinfo")),
      defaultLegacyMigrationValueStore = scope.get(StringQualifier("default-migration")),
    )
  }
}
