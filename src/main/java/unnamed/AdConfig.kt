package unnamed

/**
 * The ad settings of this process, filled by StartupActivity from the server configs
 * `ad_config` (type, app, kp, banner, ...) and `ad_show_config` (which ads show).
 */
object AdConfig {
    /** Parsed `ad_config` pairs, e.g. "type" to "csj". */
    val mapConfigs = HashMap<String, String>()

    /** Parsed `ad_show_config` pairs; true only for the text "1". */
    val mapShows = HashMap<String, Boolean>()

    var adType = "csj"
    var appId = ""
    var splashId = ""
    var bannerId = ""
    var isSplashAdShow = false
    var isBannerShow = false

    /** A banner placement (the screen's name) is off only when `ad_show_config` turns it off. */
    fun isPlacementEnabled(placement: String?): Boolean = mapShows[placement ?: ""] ?: true
}
