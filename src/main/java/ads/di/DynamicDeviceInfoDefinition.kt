/*
 * Creates the dynamic device info data source for Koin from a context and a lifecycle data source,
 * both resolved by type from the scope without qualifiers.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DynamicDeviceInfoDefinition: Function2<Scope, ParametersHolder, AndroidDynamicDeviceInfoDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidDynamicDeviceInfoDataSource {
    return AndroidDynamicDeviceInfoDataSource(androidContext = scope.get(), lifecycleDataSource = scope.get())
  }

}
