/*
 * Koin definition that wraps the dependency registered under the "PUBLIC" qualifier in a new
 * AndroidMediationDataSource.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidMediationDataSourceProvider : Function2<Scope, ParametersHolder, AndroidMediationDataSource> {
    /**
     * Resolution fails if no definition of the expected type carries the "PUBLIC" qualifier.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AndroidMediationDataSource =
        AndroidMediationDataSource(
            scope.get(qualifier = StringQualifier("PUBLIC"))
        )
}
