/*
 * Builds the web view container use case for Koin from a context, a web view client, an error
 * sender and two dispatchers.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

internal object GetWebViewContainerDefinition :
  Function2<Scope, ParametersHolder, AndroidGetWebViewContainerUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidGetWebViewContainerUseCase {
    // The two dispatchers are resolved by name, so each qualifier string must match the name its
    // dispatcher was registered under.
    return AndroidGetWebViewContainerUseCase(
      androidContext = scope.get(),
      webViewClient = scope.get(),
      sendWebViewClientError = scope.get(),
      mainDispatcher = scope.get(StringQualifier("main_dispatcher")),
      defaultDispatcher = scope.get(StringQualifier("default_dispatcher")),
    )
  }
}
