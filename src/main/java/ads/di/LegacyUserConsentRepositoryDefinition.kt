/*
 * A Koin definition that wraps the unqualified LegacyUserConsentDataSource from the scope in an
 * AndroidLegacyUserConsentRepository.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LegacyUserConsentRepositoryDefinition : Function2<Scope,ParametersHolder,AndroidLegacyUserConsentRepository>, Lambda<AndroidLegacyUserConsentRepository>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidLegacyUserConsentRepository {
        // The data source is the only dependency. If it is not bound in the scope, Koin throws
        // when this definition runs.
        return AndroidLegacyUserConsentRepository(scope.get(LegacyUserConsentDataSource::class, null, null));
    }
}
