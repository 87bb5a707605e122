/*
 * A Koin definition that creates a new ConfigurationReader with no dependencies. invoke ignores
 * both the scope and the parameters.
 */
package ads.di

import com.unity3d.services.core.configuration.ConfigurationReader

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ConfigurationReaderDefinition : Function2<Scope,ParametersHolder,ConfigurationReader>, Lambda<ConfigurationReader>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigurationReader {
        return ConfigurationReader();
    }
}
