// Stand-in for the ad SDK's background worker.
package com.unity3d.ads.core.domain.work

import android.content.Context

class BackgroundWorker(context: Context)
