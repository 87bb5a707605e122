// Stand-in for the ad SDK's stored record: the same type as model.PrivacyFsmState.
package unnamed

typealias PrivacyFsmState = model.PrivacyFsmState
