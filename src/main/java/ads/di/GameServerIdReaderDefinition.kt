/*
 * A Koin definition that builds a GameServerIdReader over the JsonStorage registered under the
 * PUBLIC string qualifier.
 */
package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import org.koin.core.qualifier.StringQualifier

internal object GameServerIdReaderDefinition : Function2<Scope,ParametersHolder,GameServerIdReader>, Lambda<GameServerIdReader>(2) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameServerIdReader {
        // The qualifier is case-sensitive text. It must match the registration exactly, or another
        // storage, or none, is resolved.
        return GameServerIdReader(scope.get(JsonStorage::class, StringQualifier("PUBLIC"), null));
    }
}
