package unnamed

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * The custom controller handed to the ad SDK with its config (TTAdConfig.Builder.customController).
 * It keeps the SDK's defaults: nothing in the app overrides them.
 */
class AdCustomController : TTCustomController()
