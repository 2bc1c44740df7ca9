/*
 * Holds one constant that is compared with a banner's imgType.
 */
package app.model

/** BannerEntity.imgType of an app banner, which opens the in-app VPN screen (others view imgUrl). */
object BannerTypes {
    /**
     * JvmStatic gives Java callers a static getter.
     */
    @JvmStatic
    val TYPE_APP = 1
}
