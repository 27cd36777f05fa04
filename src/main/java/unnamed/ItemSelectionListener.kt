package unnamed

interface ItemSelectionListener {
    fun onItemSelected(emotionInfo: EmotionInfo)
    fun onItemDeselected(emotionInfo: EmotionInfo)
    fun onSelectionCleared()
}
