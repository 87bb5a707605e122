// Stand-in for the ad SDK's configuration readers.
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReader(configurationReader: ConfigurationReader, sessionRepository: SessionRepository)

class GameServerIdReader(jsonStorage: JsonStorage)
