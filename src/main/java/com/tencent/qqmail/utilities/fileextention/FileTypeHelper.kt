/*
 * Sorts a file name or path into a broad FileType category by checking only how the lowercased
 * string ends. detectFileType runs a fixed chain of suffix tests from top to bottom, and the first
 * branch that matches decides the result. Names that match no suffix go to FileUtil's
 * code-extension lookup, and anything still unmatched is UNKNOWN. The object keeps no state of its
 * own.
 */
package com.tencent.qqmail.utilities.fileextention

import com.tencent.wework.common.utils.FileUtil
import java.util.Locale

object FileTypeHelper {
    /**
     * 根据文件名或者路径获取文件类型
     */
    fun detectFileType(fileNameOrPath: String): FileType {
        // Starts as UNKNOWN and at most one branch overwrites it, so it stays UNKNOWN when neither
        // a suffix nor a code extension matches.
        var fType: FileType = FileType.UNKNOWN
        // Lowercasing first makes the suffix tests case-insensitive: "Song.MP3" becomes "song.mp3"
        // and matches ".mp3" in the audio branch.
        val lowerName = fileNameOrPath.lowercase(Locale.getDefault())
        // The branches are tried in order and the first hit wins, so a suffix listed in two groups
        // always goes to the earlier group.
        if (lowerName.endsWith(".mp3") || lowerName.endsWith(".m4a") ||
            lowerName.endsWith(".m4r") || lowerName.endsWith(".wav") ||
            lowerName.endsWith(".aiff") || lowerName.endsWith(".wma") ||
            lowerName.endsWith(".mpv") || lowerName.endsWith(".amr") ||
            lowerName.endsWith(".ape") || lowerName.endsWith(".cue") ||
            lowerName.endsWith(".WAV") || lowerName.endsWith(".AIFF") ||
            lowerName.endsWith(".au") || lowerName.endsWith(".MP3") ||
            lowerName.endsWith(".midi") || lowerName.endsWith(".realaudio") ||
            lowerName.endsWith(".vqf") || lowerName.endsWith(".oggvorbis") ||
            lowerName.endsWith(".flac") || lowerName.endsWith(".aac")
        ) {
            fType = FileType.AUDIO
        } else if (lowerName.endsWith(".zip") ||
            lowerName.endsWith(".rar") ||
            lowerName.endsWith(".7z") ||
            lowerName.endsWith(".tar") ||
            lowerName.endsWith(".gz") ||
            lowerName.endsWith(".bz2") ||
            lowerName.endsWith(".xz") ||
            lowerName.endsWith(".lzh") ||
            lowerName.endsWith(".cab") ||
            lowerName.endsWith(".iso")
        ) {
            // Only the last suffix counts, so "backup.tar.gz" matches ".gz" here without a
            // ".tar.gz" entry.
            fType = FileType.COMPRESS
        } else if (lowerName.endsWith(".eml")) {
            fType = FileType.EMAIL
        } else if (lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx") ||
            lowerName.endsWith(".xlsm") || lowerName.endsWith(".xlt") ||
            lowerName.endsWith(".xltm") || lowerName.endsWith(".xlsb") ||
            lowerName.endsWith(".et") || lowerName.endsWith(".ett") ||
            lowerName.endsWith(".xltx") || lowerName.endsWith(".xlam") ||
            lowerName.endsWith(".csv")
        ) {
            fType = FileType.EXCEL
        } else if (lowerName.endsWith(".swf")) {
            // This test comes before the video branch, so "clip.swf" is FLASH even though ".swf"
            // is also listed among the video suffixes.
            fType = FileType.FLASH
        } else if (lowerName.endsWith(".htm") || lowerName.endsWith(".html") || lowerName.endsWith(".xhtml") || lowerName.endsWith(
                ".mht"
            )
        ) {
            // ".htm" and ".html" need separate entries because "page.html" does not end with
            // ".htm".
            fType = FileType.HTML
        } else if (lowerName.endsWith(".png") || lowerName.endsWith(".gif") ||
            lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") ||
            lowerName.endsWith(".bmp") || lowerName.endsWith(".tif") ||
            lowerName.endsWith(".tiff") || lowerName.endsWith(".ico") ||
            lowerName.endsWith(".raw") || lowerName.endsWith(".eps") ||
            lowerName.endsWith(".pcx") || lowerName.endsWith(".svg")
        ) {
            fType = FileType.IMAGE
        } else if (lowerName.endsWith(".key")) {
            // Any name ending in ".key" is classed as KEYNOTE, whatever the file holds.
            fType = FileType.KEYNOTE
        } else if (lowerName.endsWith(".numbers")) {
            fType = FileType.NUMBERS
        } else if (lowerName.endsWith(".page") || lowerName.endsWith(".pages")) {
            fType = FileType.PAGES
        } else if (lowerName.endsWith(".pdf")) {
            fType = FileType.PDF
        } else if (lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx") ||
            lowerName.endsWith(".pps") || lowerName.endsWith(".pot") ||
            lowerName.endsWith(".pptm") || lowerName.endsWith(".potm") ||
            lowerName.endsWith(".ppam") || lowerName.endsWith(".ppsx") ||
            lowerName.endsWith(".ppsm") || lowerName.endsWith(".sldx") ||
            lowerName.endsWith(".sldm") || lowerName.endsWith(".thmx") ||
            lowerName.endsWith(".dps") || lowerName.endsWith(".dpt") ||
            lowerName.endsWith(".potx")
        ) {
            fType = FileType.PPT
        } else if (lowerName.endsWith(".psd")) {
            fType = FileType.PSD
        } else if (lowerName.endsWith(".txt") || lowerName.endsWith(".log") || lowerName.endsWith(".xml")) {
            // ".log" and ".xml" files are grouped with plain text.
            fType = FileType.TXT
        } else if (lowerName.endsWith(".mov") || lowerName.endsWith(".mp4") ||
            lowerName.endsWith(".avi") || lowerName.endsWith(".wmv") ||
            lowerName.endsWith(".rmvb") || lowerName.endsWith(".3gp") ||
            lowerName.endsWith(".m4v") || lowerName.endsWith(".rm") ||
            lowerName.endsWith(".mpg") || lowerName.endsWith(".mkv") ||
            lowerName.endsWith(".swf") || lowerName.endsWith(".f4v") ||
            lowerName.endsWith(".asf") || lowerName.endsWith(".asx") ||
            lowerName.endsWith(".mpeg") || lowerName.endsWith(".mpe") ||
            lowerName.endsWith(".dat") || lowerName.endsWith(".vob") ||
            lowerName.endsWith(".flv") || lowerName.endsWith(".MOV")
        ) {
            fType = FileType.VIDEO
        } else if (lowerName.endsWith(".doc") || lowerName.endsWith(".docx") ||
            lowerName.endsWith(".dot") || lowerName.endsWith(".dotx") ||
            lowerName.endsWith(".docm") || lowerName.endsWith(".dotm") ||
            lowerName.endsWith(".wps") || lowerName.endsWith(".wpt") ||
            lowerName.endsWith(".rtf")
        ) {
            fType = FileType.WORD
        } else if (lowerName.endsWith(".sketch")) {
            fType = FileType.SKETCH
        } else if (lowerName.endsWith(".apk")) {
            fType = FileType.ANDROID
        } else if (lowerName.endsWith(".cad")) {
            fType = FileType.CAD
        } else if (lowerName.endsWith(".cdr")) {
            fType = FileType.CDR
        } else if (lowerName.endsWith(".exe")) {
            fType = FileType.EXE
        } else {
            // 代码
            val codeExtensions = FileUtil.getCodeExtensions()
            // This branch is reached only when no fixed suffix matched, for example "Main.kt" or a
            // name with no dot. The extension comes from the already lowercased name and is
            // lowercased again before the lookup.
            val ext = FileUtil.getFileExtension(lowerName).lowercase(Locale.getDefault())
            // Whether the result is CODE depends entirely on what FileUtil.getCodeExtensions
            // contains. Otherwise fType keeps UNKNOWN.
            if (ext in codeExtensions) {
                fType = FileType.CODE
            }
        }
        return fType
    }

    /**
     * These are the values detectFileType returns. Every constant except CODE and UNKNOWN has its
     * own suffix branch, CODE comes only from the FileUtil lookup, and UNKNOWN is the default.
     */
    enum class FileType {
        AUDIO,
        COMPRESS,
        EMAIL,
        EXCEL,
        FLASH,
        HTML,
        IMAGE,
        KEYNOTE,
        NUMBERS,
        PAGES,
        PDF,
        PPT,
        PSD,
        TXT,
        VIDEO,
        WORD,
        SKETCH,
        ANDROID,
        CODE,
        CAD,
        CDR,
        EXE,
        UNKNOWN
    }
}
