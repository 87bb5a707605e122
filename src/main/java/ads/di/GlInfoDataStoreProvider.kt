package ads.di

import b0.DataStore

import com.unity3d.services.core.di.KoinModule

import pa.ParametersHolder
import qa.StringQualifier
import sa.Scope
import unnamed.PrivacyFsmState

/**
 * Argument order matters: the unqualified dependency goes first, then the "io_dispatcher" binding,
 * then the "glinfo" binding.
 */
internal class GlInfoDataStoreProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataStore<PrivacyFsmState>> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<PrivacyFsmState> =
        module.glInfoDataStore(
            scope.get(),
            scope.get(qualifier = StringQualifier("io_dispatcher")),
            scope.get(qualifier = StringQualifier("glinfo"))
        )
}
