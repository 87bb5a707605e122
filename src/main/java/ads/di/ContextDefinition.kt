/*
 * A Koin definition that returns the Android Context held by the KoinModule passed in at
 * construction, rather than resolving it from the scope.
 */
package ads.di

import android.content.Context

import com.unity3d.services.core.di.KoinModule

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ContextDefinition(private val module : KoinModule) : Function2<Scope,ParametersHolder, Context>, Lambda<Context>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        return module.androidContext();
    }
}
