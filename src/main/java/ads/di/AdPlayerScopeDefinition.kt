/*
 * A Koin definition for AdPlayerScope, built on the CoroutineDispatcher registered under the
 * default_dispatcher string qualifier.
 */
package ads.di

import com.unity3d.ads.adplayer.AdPlayerScope

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.StringQualifier

import kotlinx.coroutines.CoroutineDispatcher

internal object AdPlayerScopeDefinition : Function2<Scope,ParametersHolder,AdPlayerScope>, Lambda<AdPlayerScope>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdPlayerScope {
        // The qualifier text must match the registration exactly. If no dispatcher is bound under
        // that name, Koin throws at resolution.
        return AdPlayerScope(scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null)
        )
    }
}
