package unnamed

// 正在加载视频对象
data class LoadingVideoModel(val userId:String,val streamType:Int,val micStatus:Int)
