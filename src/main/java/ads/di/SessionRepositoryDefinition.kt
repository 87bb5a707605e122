/*
 * Builds the Android session repository for Koin from four named data sources, the app settings
 * and the io dispatcher.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidSessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

internal object SessionRepositoryDefinition: Function2<Scope, ParametersHolder, AndroidSessionRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidSessionRepository {
    // Each data source is chosen by a file-like qualifier name, and native_configuration.pb is the
    // same qualifier that NativeConfigDataStoreDefinition resolves for its data store.
    return AndroidSessionRepository(
      gatewayCacheDataSource = scope.get(StringQualifier("gateway_cache.pb")),
      privacyDataSource = scope.get(StringQualifier("privacy.pb")),
      privacyFsmStateDataSource = scope.get(StringQualifier("privacy_fsm.pb")),
      nativeConfigurationDataSource = scope.get(StringQualifier("native_configuration.pb")),
      appSettings = scope.get(),
      ioDispatcher = scope.get(StringQualifier("io_dispatcher")),
    )
  }
}
