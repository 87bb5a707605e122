/*
 * Builds the legacy show use case for Koin; six of its seven dependencies are resolved by type and
 * the dispatcher is the one named main_dispatcher.
 */
package ads.di

import com.unity3d.ads.core.domain.LegacyShowUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

internal object LegacyShowDefinition : Function2<Scope, ParametersHolder, LegacyShowUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LegacyShowUseCase {
    // Every scope.get() here runs when Koin invokes the definition, not when the object is loaded.
    return LegacyShowUseCase(
      dispatcher = scope.get(StringQualifier("main_dispatcher")),
      showUseCase = scope.get(),
      adRepository = scope.get(),
      sendDiagnostic = scope.get(),
      operativeEventApi = scope.get(),
      initializationStateGetter = scope.get(),
      sessionRepository = scope.get(),
    )
  }
}
