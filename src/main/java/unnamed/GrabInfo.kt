package unnamed

//Grab坐标信息，描述，抢号按钮宽度，是否可以抢号
data class GrabInfo(var desc: String, var width: Int, var canGrab: Boolean)
