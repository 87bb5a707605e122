/*
 * A Koin definition that builds an AlternativeFlowReader from two unqualified scope lookups, the
 * ConfigurationReader and the SessionRepository.
 */
package ads.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AlternativeFlowReaderDefinition : Function2<Scope,ParametersHolder,AlternativeFlowReader>, Lambda<AlternativeFlowReader>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlternativeFlowReader {
        // The arguments are positional, configuration reader first, then session repository. Both
        // must be reachable from this scope, or Koin throws when this definition runs.
        return AlternativeFlowReader(scope.get(ConfigurationReader::class, null, null), scope.get(SessionRepository::class, null, null)
        );
    }
}
