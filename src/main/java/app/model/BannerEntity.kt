/*
 * Holds one banner's image path, image URL and integer type code.
 */
package app.model

data class BannerEntity (val imgPath: String,val imgUrl: String,val imgType: Int)
