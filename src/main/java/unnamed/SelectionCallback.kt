package unnamed

import com.tencent.wework.common.model.ImageEncryptPack

interface SelectionCallback {
    /**
     * Ids arrive as a set, so duplicates are impossible.
     */
    fun onIdsSelected(ids: HashSet<Int>)

    /**
     * An attachment of FileSelectHelper2's row was tapped for preview: the previewable paths with
     * their key packs (packs may be null) and the tapped one's index among them.
     */
    fun onSelected(paths: Array<String>?, packs: Array<ImageEncryptPack>?, index: Int) {}
}
