// Stand-in for the ad SDK's sender of store events to its web view.
package com.unity3d.services.store

class StoreWebViewEventSender
