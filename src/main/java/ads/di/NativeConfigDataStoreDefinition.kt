/*
 * Supplies a ByteStringDataSource by passing the definition named native_configuration.pb to
 * KoinModule.nativeConfigurationDataStore.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

/**
 * Takes the KoinModule as a constructor argument because, unlike the object definitions, it needs
 * that instance to build its result.
 */
internal class NativeConfigDataStoreDefinition(
  private val koinModule: KoinModule
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
    return koinModule.nativeConfigurationDataStore(
      scope.get(StringQualifier("native_configuration.pb"))
    )
  }
}
