/*
 * Builds the legacy user consent data source for Koin from two named definitions, the
 * legacy_privacy_rules flattener and the PRIVATE JSON storage.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

internal object LegacyUserConsentDefinition :
  Function2<Scope, ParametersHolder, AndroidLegacyUserConsentDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidLegacyUserConsentDataSource {
    // Each qualifier string must match the name used where that definition is registered, or Koin
    // cannot resolve it.
    return AndroidLegacyUserConsentDataSource(
      flattenerRulesUseCase = scope.get(StringQualifier("legacy_privacy_rules")),
      jsonStorage = scope.get(StringQualifier("PRIVATE")),
    )
  }
}
