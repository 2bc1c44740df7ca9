/*
 * Describes one media item, which is an image or a video, with its URLs, category, view counters
 * and reward flag.
 */
package app.model

data class MediaEntity(
    val id:Int,
    val imgUrl:String,
    val style:Int, //类型(2:图片，其他：视频)
    val thumbUrl:String, //缩略图
    val typeId:Int,
    val typeName:String,
    val useLimit:Int,
    val useNum:String,//观看数量
    val useNumFake:String, //浏览数量
    val videoCover:String,//视频封面
    val videoCoverThumb:String,//视频封面缩略
    val videoIntroduce:String,//视频说明
    val videoPath:String,
    val needReward:Int
) {
    /**
     * Only style 2 counts as an image; every other style value is treated as video.
     */
    fun isImage() = style == 2
    /**
     * Only the exact value 1 means a reward is needed; 0, 2 or any other value returns false.
     */
    fun needReward() = needReward == 1
}
