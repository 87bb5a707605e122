package ads.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource

import pa.ParametersHolder
import qa.StringQualifier
import sa.Scope

/**
 * The data source is wired to the binding registered under the "PUBLIC" qualifier.
 */
internal object AndroidMediationDataSourceProvider : Function2<Scope, ParametersHolder, AndroidMediationDataSource> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AndroidMediationDataSource =
        AndroidMediationDataSource(
            scope.get(qualifier = StringQualifier("PUBLIC"))
        )
}
